/*
 * Bundles the inputs of one trade request: an account ID with its digist and aeid, an instrument,
 * a buy/sell code, lots, price, a market price gap, an open-new flag, tickets to close, an order
 * type, two IFD prices with a guarantee flag, and an expire time kept as a string. No field is
 * validated or derived here; numbers start at 0, flags at false and strings at null.
 */
package jedi.v7.trade.comm.IPOP;

import java.util.ArrayList;
import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5101 extends IPFather {

	private static final long serialVersionUID = 474181999378669361L;

	private long accountID;
	private String accountDigist;
	private String aeid;
	private String instrumentName;
	private int buySell;
	private double lots;
	private double price;
	private int mktPriceGap;
	private boolean toOpenNew;
	/**
	 * Created empty with the object and given no setter, so the accessors never make it null.
	 * getTicketsToClose hands out this same list, so a caller that adds to it or clears it changes
	 * the request directly.
	 */
	private ArrayList<Long> ticketsToClose = new ArrayList<Long>();
	private int orderType;
	private double ifdStopPrice;
	private double ifdLimitPrice;
	private boolean ifdIsGuaranteed;
	private String expireTime;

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

	public int getBuySell() {
		return buySell;
	}

	public void setBuySell(int buySell) {
		this.buySell = buySell;
	}

	public double getLots() {
		return lots;
	}

	public void setLots(double lots) {
		this.lots = lots;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getMktPriceGap() {
		return mktPriceGap;
	}

	public void setMktPriceGap(int mktPriceGap) {
		this.mktPriceGap = mktPriceGap;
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

	/**
	 * Appends one ticket, boxed to Long. Duplicates are kept and order follows the calls; for
	 * example, adding 12, 12, then 7 yields [12, 12, 7].
	 */
	public void addTicketsToClose(long ticket) {
		ticketsToClose.add(ticket);
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	/**
	 * The accessor names spell IFD in capitals while the field is ifdStopPrice, so JavaBeans
	 * introspection names this property IFDStopPrice. The same holds for the IFD limit price and
	 * for isIFDIsGuaranteed.
	 */
	public double getIFDStopPrice() {
		return ifdStopPrice;
	}

	public void setIFDStopPrice(double ifdStopPrice) {
		this.ifdStopPrice = ifdStopPrice;
	}

	public double getIFDLimitPrice() {
		return ifdLimitPrice;
	}

	public void setIFDLimitPrice(double ifdLimitPrice) {
		this.ifdLimitPrice = ifdLimitPrice;
	}

	public boolean isIFDIsGuaranteed() {
		return ifdIsGuaranteed;
	}

	public void setIFDIsGuaranteed(boolean ifdIsGuaranteed) {
		this.ifdIsGuaranteed = ifdIsGuaranteed;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}
}
