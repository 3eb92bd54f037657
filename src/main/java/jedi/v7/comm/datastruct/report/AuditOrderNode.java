/*
 * Records one order's full audit trail for reporting: opening details (prices, original and
 * current stop, trade day, time, opening user), links to related tickets, and closing details
 * (close type, trade day, time, reason, prices, closing user). As in AuditNode, setters store raw
 * values and a few getters derive display values: getOrderID adds the split number, getDescription
 * turns the type and close-type codes into text, getLots applies the side's sign, and the opened
 * and closed ticket getters print "--" for blank text. Side, split number and close type have no
 * getters of their own and are read only through these methods.
 */
package jedi.v7.comm.datastruct.report;

import java.io.Serializable;
import java.util.Date;

public class AuditOrderNode implements Serializable, Cloneable {

	private static final long serialVersionUID = 7095272161828510816L;
	private long orderID;// order id
	/**
	 * Exposed only as the "(n)" suffix produced by getOrderID.
	 */
	private int osplitNo; // 0,normal order >0 split order
	private long account;
	private String instrument; // sym name
	/**
	 * Read only by getLots: 1 gives a positive size, and every other value, including the unset 0,
	 * gives a negative one.
	 */
	private int buySell; // 1,buy, 2,sell
	private double lots; // originlots
	
	private int type; // order type, see getDescription()
	
	private double limitPrice; // limit price
	private int isStopGuaranteed; // 1:guarantee 0:normal
	/**
	 * getOriStopPrice returns this value and getStopPrice returns currentStopPrice; the node never
	 * updates either itself, so both reflect only what was set.
	 */
	private double oriStopPrice; // origin stop price
	private double currentStopPrice; // current stop price
	private int stopMoveGap; // stopmove gap for sl order
	private double marketPrice4Open;
	
	/**
	 * Trade days are held as plain text; the node neither parses nor checks their format.
	 */
	private String openTradeDay; // opening trade day
	private Date openTime;
	
	
	private int isToOpenNew; // 1:open new tickets,such as Reverse Order, Reverse Hedge Position
	private String toCloseTickets; // oppsite ticket for open new tickets,such as Reverse Order, Reverse Hedge Promt Position
	
	private String antiTickets;
	
	private long CorrespondingTicket;
	private Date expiryTime;
	
	private double IFDLimitPrice;
	private double IFDStopPrice;
	
	private String openUserName;
	private String openUserIPAddress;
	private int openUserType; // 0-be,1-bk,2-dr,3-mg,4-cr,5-ib,9-system
	private double GuaranteeStopCharge;
	private String guaranteeStopChargeCurrency;
	
	/**
	 * Read only by getDescription: codes 1, 2, -1, -2 and -3 add a bracketed tag, and 0 or any
	 * other code adds nothing.
	 */
	private int cloesType; // order close type 0: not close 1:limit 2:stop-loss -1:change -2:delete -3:failed
	private String closeTradeDay; // cloesing trade day
	
	private Date closetime;
	private String openedticket;
	private String closedTickets;
	private int closeReason; // order close reason
	private double marketprice4Close;
	private double closeprice; // fill price
	
	private String closeUserName;
	private String closeUserIPAddress;
	
	private int closeUserType; // 0-be,1-bk,2-dr,3-mg,4-cr,5-ib,9-system
	
	public AuditOrderNode() {
		
	}

	/**
	 * For example, orderID 5001 with osplitNo 0 gives "5001(0)"; the suffix is always present, so
	 * code that needs the numeric id should use getOrderForLink.
	 */
	public String getOrderID() {
		return orderID+"("+osplitNo+")";
	}

	public String getOrderForLink() {
		return String.valueOf(orderID);
	}

	/**
	 * First maps type to a label, with "--" for any code outside -2 to 5, then appends a close
	 * tag. For example, type 5 with cloesType 2 gives "Hedge trade [stop]", and type -1 with
	 * cloesType 0 gives "Liquidation".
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
	 * Treats the stored size as a magnitude: lots 2.0 returns 2.0 when buySell is 1 and -2.0
	 * otherwise; a negative stored size would have its sign flipped again.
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
	 * Returns currentStopPrice, not oriStopPrice.
	 */
	public double getStopPrice() {
		return currentStopPrice;
	}
	public Date getOpenTime() {
		return openTime;
	}

	public String getOpenUserIpAddress() {
		return openUserIPAddress;
	}

	public double getGuaranteeStopCharge() {
		return GuaranteeStopCharge;
	}

	public double getCloseprice() {
		return closeprice;
	}
	public double getMarketprice4Close( ) {
		return marketprice4Close;
	}

	/**
	 * Null, empty and whitespace-only text all return "--"; non-blank text is returned with its
	 * spaces kept.
	 */
	public String getClosedTickets() {
		if(closedTickets == null || closedTickets.trim().length() == 0){
			return "--";
		}
		return closedTickets;
	}

	/**
	 * Same "--" rule as getClosedTickets, applied to the opening ticket.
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

	public void setOriStopPrice(double oriStopPrice) {
		this.oriStopPrice = oriStopPrice;
	}

	public void setCurrentStopPrice(double currentStopPrice) {
		this.currentStopPrice = currentStopPrice;
	}

	public void setStopMoveGap(int stopMoveGap) {
		this.stopMoveGap = stopMoveGap;
	}

	public void setMarketPrice4Open(double marketPrice4Open) {
		this.marketPrice4Open = marketPrice4Open;
	}

	public void setOpenTradeDay(String openTradeDay) {
		this.openTradeDay = openTradeDay;
	}

	public void setOpenTime(Date openTime) {
		this.openTime = openTime;
	}

	public void setCorrespondingTicket(long correspondingTicket) {
		CorrespondingTicket = correspondingTicket;
	}

	public void setExpiryTime(Date expiryTime) {
		this.expiryTime = expiryTime;
	}

	
	public void setIFDLimitPrice(double iFDLimitPrice) {
		IFDLimitPrice = iFDLimitPrice;
	}

	public void setIFDStopPrice(double iFDStopPrice) {
		IFDStopPrice = iFDStopPrice;
	}

	public void setOpenUserName(String openUserName) {
		this.openUserName = openUserName;
	}

	public void setOpenUserIPAddress(String openUserIPAddress) {
		this.openUserIPAddress = openUserIPAddress;
	}

	public void setOpenUserType(int openUserType) {
		this.openUserType = openUserType;
	}

	public void setGuaranteeStopCharge(double guaranteeStopCharge) {
		GuaranteeStopCharge = guaranteeStopCharge;
	}

	public void setCloesType(int cloesType) {
		this.cloesType = cloesType;
	}

	public void setCloseTradeDay(String closeTradeDay) {
		this.closeTradeDay = closeTradeDay;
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

	public long getAccount() {
		return account;
	}

	public String getInstrument() {
		return instrument;
	}

	public int getIsStopGuaranteed() {
		return isStopGuaranteed;
	}

	public String getOpenUserName() {
		return openUserName;
	}

	public int getType() {
		return type;
	}

	public int getCloseReason() {
		return closeReason;
	}

	public int getOpenUserType() {
		return openUserType;
	}

	public int getCloseUserType() {
		return closeUserType;
	}

	public String getCloseUserName() {
		return closeUserName;
	}

	public double getOriStopPrice() {
		return oriStopPrice;
	}

	public int getStopMoveGap() {
		return stopMoveGap;
	}

	public long getCorrespondingTicket() {
		return CorrespondingTicket;
	}
	
	
	public void setIsToOpenNew(int isToOpenNew) {
		this.isToOpenNew = isToOpenNew;
	}

	public void setToCloseTickets(String toCloseTickets) {
		this.toCloseTickets = toCloseTickets;
	}

	public int getIsToOpenNew() {
		return isToOpenNew;
	}

	public String getToCloseTickets() {
		return toCloseTickets;
	}

	public void setAntiTickets(String antiTickets) {
		this.antiTickets = antiTickets;
	}
	
	public String getAntiTickets() {
		return antiTickets;
	}

	public void setGuaranteeStopChargeCurrency(String guaranteeStopChargeCurrency) {
		this.guaranteeStopChargeCurrency = guaranteeStopChargeCurrency;
	}
	
	public String getGuaranteeStopChargeCurrency() {
		return guaranteeStopChargeCurrency;
	}

	public double getMarketPrice4Open() {
		return marketPrice4Open;
	}

	public String getOpenTradeDay() {
		return openTradeDay;
	}

	public Date getExpiryTime() {
		return expiryTime;
	}

	public double getIFDLimitPrice() {
		return IFDLimitPrice;
	}

	public double getIFDStopPrice() {
		return IFDStopPrice;
	}
	
	public String getCloseTradeDay() {
		return closeTradeDay;
	}

	/**
	 * Object.clone makes a shallow copy, so openTime, expiryTime and closetime point to the same
	 * Date objects in both nodes; mutating one of those Dates affects both, while setting a new
	 * Date through a setter on one node leaves the other untouched.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
