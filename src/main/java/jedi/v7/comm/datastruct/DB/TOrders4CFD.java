/*
 * Serializable bean for one pending order. It holds the order's id, account and instrument, int
 * codes for type and side, a lot size, limit and stop prices with their options, a pair of IFD
 * prices, a linked ticket, a reached flag, open and expiry times and an osplitNo. Every accessor
 * stores or returns the value unchanged, and nothing here checks that the prices fit the side or
 * that expiry follows open time.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;
import java.util.Date;

public class TOrders4CFD implements Serializable {

	private static final long serialVersionUID = -2945461950564816313L;

	private long orderID;
	private long account;
	private String instrument;
	private int type;
	private int buysell;
	private double lots;
	private double limitPrice;
	private double currentStopPrice;
	private int isStopGuaranteed;
	private int stopMoveGap;
	/**
	 * The JavaBeans rule keeps a name whose first two letters are capitals, so the bean properties
	 * here are IFDLimitPrice and IFDStopPrice with that exact spelling; code that maps properties
	 * by name must use it.
	 */
	private double IFDLimitPrice;
	private double IFDStopPrice;
	/**
	 * Linked values such as this are plain numbers, not object references, so nothing here keeps
	 * them in step with the records they name.
	 */
	private long correspondingTicket;
	private int isPriceReached;
	private Date openTime;
	/**
	 * Dates are kept by reference, so a caller that later changes a Date it passed in also changes
	 * this order's times.
	 */
	private Date expiryTime;
	private int osplitNo;

	public long getOrderID() { return orderID; }
	public void setOrderID(long orderID) { this.orderID = orderID; }
	public long getAccount() { return account; }
	public void setAccount(long account) { this.account = account; }
	public String getInstrument() { return instrument; }
	public void setInstrument(String instrument) { this.instrument = instrument; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public int getBuysell() { return buysell; }
	public void setBuysell(int buysell) { this.buysell = buysell; }
	public double getLots() { return lots; }
	public void setLots(double lots) { this.lots = lots; }
	public double getLimitPrice() { return limitPrice; }
	public void setLimitPrice(double limitPrice) { this.limitPrice = limitPrice; }
	public double getCurrentStopPrice() { return currentStopPrice; }
	public void setCurrentStopPrice(double currentStopPrice) { this.currentStopPrice = currentStopPrice; }
	public int getIsStopGuaranteed() { return isStopGuaranteed; }
	public void setIsStopGuaranteed(int isStopGuaranteed) { this.isStopGuaranteed = isStopGuaranteed; }
	public int getStopMoveGap() { return stopMoveGap; }
	public void setStopMoveGap(int stopMoveGap) { this.stopMoveGap = stopMoveGap; }
	public double getIFDLimitPrice() { return IFDLimitPrice; }
	public void setIFDLimitPrice(double IFDLimitPrice) { this.IFDLimitPrice = IFDLimitPrice; }
	public double getIFDStopPrice() { return IFDStopPrice; }
	public void setIFDStopPrice(double IFDStopPrice) { this.IFDStopPrice = IFDStopPrice; }
	public long getCorrespondingTicket() { return correspondingTicket; }
	public void setCorrespondingTicket(long correspondingTicket) { this.correspondingTicket = correspondingTicket; }
	public int getIsPriceReached() { return isPriceReached; }
	public void setIsPriceReached(int isPriceReached) { this.isPriceReached = isPriceReached; }
	public Date getOpenTime() { return openTime; }
	public void setOpenTime(Date openTime) { this.openTime = openTime; }
	public Date getExpiryTime() { return expiryTime; }
	public void setExpiryTime(Date expiryTime) { this.expiryTime = expiryTime; }
	public int getOsplitNo() { return osplitNo; }
	public void setOsplitNo(int osplitNo) { this.osplitNo = osplitNo; }
}
