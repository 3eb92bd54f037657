/*
 * Carries order fields keyed by an orderID, together with an account ID, its digist and aeid. The
 * fields are lots, an int stop move gap, limit and stop prices, an expiry time string, and IFD
 * limit and stop prices with a guarantee-stop flag. The class holds values only; no field is
 * checked or derived, and unset numbers read as 0.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5104 extends IPFather {

	private static final long serialVersionUID = 8612661843396655112L;

	private long accountID;
	private String accountDigist;
	private String aeid;
	private long orderID;
	private double lots;
	private int stopMoveGap;
	private double limitprice;
	private double oriStopprice;
	/**
	 * Named expiryTime, with accessors getExpiryTime and setExpiryTime, where IP_TRADESERV5101 and
	 * IP_TRADESERV5103 use expireTime; any name-based mapping must follow each class's own
	 * spelling.
	 */
	private String expiryTime;
	private double ifdLimitPrice;
	private double ifdStopPrice;
	private boolean ifdGuaranteeStop;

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

	public long getOrderID() {
		return orderID;
	}

	public void setOrderID(long orderID) {
		this.orderID = orderID;
	}

	public double getLots() {
		return lots;
	}

	public void setLots(double lots) {
		this.lots = lots;
	}

	public int getStopMoveGap() {
		return stopMoveGap;
	}

	public void setStopMoveGap(int stopMoveGap) {
		this.stopMoveGap = stopMoveGap;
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

	public String getExpiryTime() {
		return expiryTime;
	}

	public void setExpiryTime(String expiryTime) {
		this.expiryTime = expiryTime;
	}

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

	/**
	 * The flag is read through isIFDGuaranteeStop with IFD capitalised, so the bean property is
	 * IFDGuaranteeStop, not ifdGuaranteeStop.
	 */
	public boolean isIFDGuaranteeStop() {
		return ifdGuaranteeStop;
	}

	public void setIFDGuaranteeStop(boolean ifdGuaranteeStop) {
		this.ifdGuaranteeStop = ifdGuaranteeStop;
	}
}
