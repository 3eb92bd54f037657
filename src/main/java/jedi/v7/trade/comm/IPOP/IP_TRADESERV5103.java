/*
 * Bundles an order request: an account ID with its digist and aeid, an instrument, a buy/sell
 * code, lots and an int type. It also holds a limit price, a stop price with a guarantee flag and
 * an int move gap, an open-new flag, tickets to close, an expire time string, and IFD limit and
 * stop prices with their own guarantee flag. Nothing is validated or derived: ints are stored as
 * given, numbers default to 0, flags to false and strings to null.
 */
package jedi.v7.trade.comm.IPOP;

import java.util.ArrayList;
import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5103 extends IPFather {

	private static final long serialVersionUID = 8389735992093857200L;

	private long accountID;
	private String accountDigist;
	private String aeid;
	private String instrumentName;
	/**
	 * The accessors are getBuysell and setBuysell with a lower-case s, so bean-style mapping sees
	 * a property named buysell, unlike buySell in IP_TRADESERV5101.
	 */
	private int buysell;
	private double lots;
	private int type;
	private double limitprice;
	private double oriStopprice;
	private boolean stopGuaranteed;
	private int stopMoveGap;
	private boolean toOpenNew;
	/**
	 * Starts empty and has no setter. getTicketsToClose returns this live list, and
	 * addTicketsToClose appends boxed tickets, duplicates included, in call order.
	 */
	private ArrayList<Long> ticketsToClose = new ArrayList<Long>();
	private String expireTime;
	private double ifdLimitPrice;
	private double ifdStopPrice;
	private boolean ifdStopGuaranteed;

	public long getAccountID() {
		return accountID;
	}

	public void setAccountID(long accountID) {
		this.accountID = accountID;
	}

	public String getAccountDigist() {
		return accountDigist;
	}

	public void setAccountDigist(String accountDigist) {
		this.accountDigist = accountDigist;
	}

	public String getAeid() {
		return aeid;
	}

	public void setAeid(String aeid) {
		this.aeid = aeid;
	}

	public String getInstrumentName() {
		return instrumentName;
	}

	public void setInstrumentName(String instrumentName) {
		this.instrumentName = instrumentName;
	}

	public int getBuysell() {
		return buysell;
	}

	public void setBuysell(int buysell) {
		this.buysell = buysell;
	}

	public double getLots() {
		return lots;
	}

	public void setLots(double lots) {
		this.lots = lots;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public double getLimitprice() {
		return limitprice;
	}

	public void setLimitprice(double limitprice) {
		this.limitprice = limitprice;
	}

	public double getOriStopprice() {
		return oriStopprice;
	}

	public void setOriStopprice(double oriStopprice) {
		this.oriStopprice = oriStopprice;
	}

	public boolean isStopGuaranteed() {
		return stopGuaranteed;
	}

	public void setStopGuaranteed(boolean stopGuaranteed) {
		this.stopGuaranteed = stopGuaranteed;
	}

	public int getStopMoveGap() {
		return stopMoveGap;
	}

	public void setStopMoveGap(int stopMoveGap) {
		this.stopMoveGap = stopMoveGap;
	}

	public boolean isToOpenNew() {
		return toOpenNew;
	}

	public void setToOpenNew(boolean toOpenNew) {
		this.toOpenNew = toOpenNew;
	}

	public ArrayList<Long> getTicketsToClose() {
		return ticketsToClose;
	}

	public void addTicketsToClose(long ticket) {
		ticketsToClose.add(ticket);
	}

	public String getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	/**
	 * IFD is capitalised in the accessor names, so JavaBeans introspection reports IFDLimitPrice,
	 * IFDStopPrice and IFDStopGuaranteed rather than the field names.
	 */
	public double getIFDLimitPrice() {
		return ifdLimitPrice;
	}

	public void setIFDLimitPrice(double ifdLimitPrice) {
		this.ifdLimitPrice = ifdLimitPrice;
	}

	public double getIFDStopPrice() {
		return ifdStopPrice;
	}

	public void setIFDStopPrice(double ifdStopPrice) {
		this.ifdStopPrice = ifdStopPrice;
	}

	public boolean isIFDStopGuaranteed() {
		return ifdStopGuaranteed;
	}

	public void setIFDStopGuaranteed(boolean ifdStopGuaranteed) {
		this.ifdStopGuaranteed = ifdStopGuaranteed;
	}
}
