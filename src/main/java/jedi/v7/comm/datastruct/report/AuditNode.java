/*
 * Describes one order event in an audit report: the order and its split number, account,
 * instrument, side and lots, order type with limit and stop prices, and how, when, why and by whom
 * it was closed, changed or deleted. Setters store values unchanged, while several getters turn
 * raw codes into display values: getOrderID joins id and split number, getDescription maps the
 * type and close-type codes to text, getLots signs the size by side, and the ticket getters
 * replace blank text with "--". The side, split number and close-type codes have no getters of
 * their own and reach readers only through these.
 */
package jedi.v7.comm.datastruct.report;

import java.io.Serializable;
import java.util.Date;

public class AuditNode implements Serializable, Cloneable {

	private static final long serialVersionUID = -4309485725834351505L;
	
	private long orderID;
	private int osplitNo;
	private String openedticket;
	private String closedTickets;
	
	private long account;
	private String aeid;
	private String instrument; // sym name
	/**
	 * Only the value 1 counts as buy in getLots; every other value, including 0 when never set,
	 * yields a negative size.
	 */
	private int buySell; // 1,buy, 2,sell
	private double lots;
	
	private int type; // order type, see getDescription()
	private double limitPrice;
	
	private int isStopGuaranteed; // 1:guarantee 0:normal
	private double currentStopPrice;
	
	/**
	 * Read only by getDescription, which appends a bracketed tag for 1, 2, -1, -2 and -3; 0 and
	 * any other code add nothing.
	 */
	private int  cloesType; // order close type 0:not close 1:limit 2:stop-loss -1:change -2:delete -3:failed
	private Date closetime;
	private int closeReason; // order close reason
	private double marketprice4Close;
	private double closeprice; // fill price
	
	private String closeUserName;
	private String closeUserIPAddress;
	private int closeUserType; // 0-be,1-bk,2-dr,3-mg,4-cr,5-ib,9-system
	private int isToOpenNew; // 1:open new tickets,such as Reverse Order, Reverse Hedge Position
	private String toCloseTickets; // oppsite ticket for open new tickets,such as Reverse Order, Reverse Hedge Promt Position
	private long CorrespondingTicket;
	private double GuaranteeStopCharge;
	private String guaranteeStopChargeCurrency;
	
	private String antiTickets;

	/**
	 * Joins id and split number for display, e.g. orderID 1234 and osplitNo 2 give "1234(2)";
	 * getOrderForLink returns the bare id instead.
	 */
	public String getOrderID() {
		return orderID+"("+osplitNo+")";
	}

	public String getOrderForLink() {
		return String.valueOf(orderID);
	}

	/**
	 * Builds the text in two steps: a label for the order type, "--" for any code outside -2 to 5,
	 * then an optional close-type tag. For example, type 2 with close type -2 gives "Normal order
	 * [delete]", and type 7 with close type 0 gives "--".
	 */
	public String getDescription() {
		String rv = "";
		switch(type ){
			case -2:
		    	rv += "prompt";
		    	break;
		    case -1:
		    	rv += "Liquidation";
		    	break;
		    case 0:
		    	rv += "Mkt trade" ;
		    	break;
		    case 1:
		    	rv += "Close part of 1 trade" ;
		    	break;
		    case 2:
		    	rv += "Normal order" ;
		    	break;
		    case 3:
		    	rv += "Close n fixed trades" ;
		    	break;
		    case 4:
		    	rv += "Close 1 fixed trade order" ;
		    	break;
		    case 5:
		    	rv += "Hedge trade" ;
		    	break;
		    default:
		    	rv += "--";
		}
		 switch(cloesType){
		    case 1:
		    	rv += " [limit]";
		    	break;
		    case 2:
		    	rv += " [stop]";
		    	break;
		    case -1:
		    	rv += " [modify]";
		    	break;
		    case -2:
		    	rv += " [delete]";
		    	break;
		    case -3:
		    	rv += " [failed]";
		    	break;
		 }
		 return rv;
	}
	
	/**
	 * Signs the stored size by side: with lots 1.5, buySell 1 returns 1.5 and any other side
	 * returns -1.5; a negative stored size would have its sign flipped again.
	 */
	public double getLots(){
		if(buySell ==1)
			return lots;
		else
			return -lots;
	}

	public double getLimitPrice() {
		return limitPrice;
	}

	/**
	 * Returns the current stop price; this node keeps no separate original stop price.
	 */
	public double getStopPrice() {
		return currentStopPrice;
	}

	public double getCloseprice() {
		return closeprice;
	}
	public double getMarketprice4Close( ) {
		return marketprice4Close;
	}

	/**
	 * Null, empty or whitespace-only ticket text, such as "  ", becomes "--"; any other value is
	 * returned untrimmed.
	 */
	public String getClosedTickets() {
		if(closedTickets == null || closedTickets.trim().length() == 0){
			return "--";
		}
		return closedTickets;
	}

	/**
	 * Same blank-to-"--" rule as getClosedTickets.
	 */
	public String getOpenedticket() {
		if(openedticket == null || openedticket.trim().length() == 0){
		  return "--";
		}
		return openedticket;
	}
	
	public Date getClosetime() {
		return closetime;
	}

	public String getCloseUserIpAddress() {
		return closeUserIPAddress;
	}

	public void setOrderID(long orderID) {
		this.orderID = orderID;
	}

	public void setOsplitNo(int osplitNo) {
		this.osplitNo = osplitNo;
	}


	public void setAccount(long account) {
		this.account = account;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public void setBuySell(int buySell) {
		this.buySell = buySell;
	}

	public void setLots(double lots) {
		this.lots = lots;
	}

	public void setType(int type) {
		this.type = type;
	}


	public void setLimitPrice(double limitPrice) {
		this.limitPrice = limitPrice;
	}

	public void setIsStopGuaranteed(int isStopGuaranteed) {
		this.isStopGuaranteed = isStopGuaranteed;
	}

	public void setCurrentStopPrice(double currentStopPrice) {
		this.currentStopPrice = currentStopPrice;
	}

	public void setCloesType(int cloesType) {
		this.cloesType = cloesType;
	}

	public void setClosetime(Date closetime) {
		this.closetime = closetime;
	}

	public void setOpenedticket(String openedticket) {
		this.openedticket = openedticket;
	}

	public void setClosedTickets(String closedTickets) {
		this.closedTickets = closedTickets;
	}

	public void setCloseReason(int closeReason) {
		this.closeReason = closeReason;
	}

	public void setMarketprice4Close(double marketprice4Close) {
		this.marketprice4Close = marketprice4Close;
	}

	public void setCloseprice(double closeprice) {
		this.closeprice = closeprice;
	}

	public void setCloseUserName(String closeUserName) {
		this.closeUserName = closeUserName;
	}

	public void setCloseUserIPAddress(String closeUserIPAddress) {
		this.closeUserIPAddress = closeUserIPAddress;
	}

	public void setCloseUserType(int closeUserType) {
		this.closeUserType = closeUserType;
	}

	public void setAeid(String aeid) {
		this.aeid = aeid;
	}

	public void setIsToOpenNew(int isToOpenNew) {
		this.isToOpenNew = isToOpenNew;
	}

	public void setToCloseTickets(String toCloseTickets) {
		this.toCloseTickets = toCloseTickets;
	}

	public void setCorrespondingTicket(long correspondingTicket) {
		CorrespondingTicket = correspondingTicket;
	}

	public void setGuaranteeStopCharge(double guaranteeStopCharge) {
		GuaranteeStopCharge = guaranteeStopCharge;
	}

	public void setGuaranteeStopChargeCurrency(String guaranteeStopChargeCurrency) {
		this.guaranteeStopChargeCurrency = guaranteeStopChargeCurrency;
	}

	
	public void setAntiTickets(String antiTickets) {
		this.antiTickets = antiTickets;
	}
	
	public long getAccount() {
		return account;
	}

	public String getInstrument() {
		return instrument;
	}

	public int getIsStopGuaranteed() {
		return isStopGuaranteed;
	}

	public int getType() {
		return type;
	}

	public int getCloseReason() {
		return closeReason;
	}

	public int getCloseUserType() {
		return closeUserType;
	}

	public String getCloseUserName() {
		return closeUserName;
	}

	public String getAeid() {
		return aeid;
	}

	public int getIsToOpenNew() {
		return isToOpenNew;
	}

	public String getToCloseTickets() {
		return toCloseTickets;
	}

	public long getCorrespondingTicket() {
		return CorrespondingTicket;
	}

	public double getGuaranteeStopCharge() {
		return GuaranteeStopCharge;
	}

	public String getGuaranteeStopChargeCurrency() {
		return guaranteeStopChargeCurrency;
	}

	public String getAntiTickets() {
		return antiTickets;
	}

	
	/**
	 * Object.clone makes a shallow copy, so both nodes share the same closetime Date; mutating
	 * that Date through one node changes it in the other, while setting a new Date through
	 * setClosetime leaves the other untouched.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
