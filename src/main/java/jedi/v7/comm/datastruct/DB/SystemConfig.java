/*
 * Serializable bean of system-wide trading settings: a trade day, a close status, a batch
 * currency, a group of int switches for trading, ordering and stops, and margin settings. Each
 * accessor stores or returns the value unchanged. The format of tradeDay and the meaning of each
 * int code are therefore fixed by the code that fills and reads the bean, not here.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class SystemConfig implements Serializable {

	private static final long serialVersionUID = 3182783728263024662L;

	/**
	 * Held as a String rather than a Date, so no date parsing or validation happens here, and any
	 * ordering of two values is plain text order unless a caller parses them.
	 */
	private String tradeDay;
	private int closeStatus;
	private String batchCurrency;
	private int isTradeable;
	private int isCanOrder;
	private int isCloseTradeable;
	private int isCanStopOpen;
	private int isCanStopClose;
	/**
	 * marginType and isMarginUsedIncludeComm are bare ints like the switches above; no value is
	 * rejected.
	 */
	private int marginType;
	private int isMarginUsedIncludeComm;
	/**
	 * hedgedMarginScale and marginEXPrec are doubles stored as given, with no bound to 0..1 or to
	 * any other range.
	 */
	private double hedgedMarginScale;
	private int marginEXDueDay;
	private double marginEXPrec;

	public String getTradeDay() { return tradeDay; }
	public void setTradeDay(String tradeDay) { this.tradeDay = tradeDay; }
	public int getCloseStatus() { return closeStatus; }
	public void setCloseStatus(int closeStatus) { this.closeStatus = closeStatus; }
	public String getBatchCurrency() { return batchCurrency; }
	public void setBatchCurrency(String batchCurrency) { this.batchCurrency = batchCurrency; }
	public int getIsTradeable() { return isTradeable; }
	public void setIsTradeable(int isTradeable) { this.isTradeable = isTradeable; }
	public int getIsCanOrder() { return isCanOrder; }
	public void setIsCanOrder(int isCanOrder) { this.isCanOrder = isCanOrder; }
	public int getIsCloseTradeable() { return isCloseTradeable; }
	public void setIsCloseTradeable(int isCloseTradeable) { this.isCloseTradeable = isCloseTradeable; }
	public int getIsCanStopOpen() { return isCanStopOpen; }
	public void setIsCanStopOpen(int isCanStopOpen) { this.isCanStopOpen = isCanStopOpen; }
	public int getIsCanStopClose() { return isCanStopClose; }
	public void setIsCanStopClose(int isCanStopClose) { this.isCanStopClose = isCanStopClose; }
	public int getMarginType() { return marginType; }
	public void setMarginType(int marginType) { this.marginType = marginType; }
	public int getIsMarginUsedIncludeComm() { return isMarginUsedIncludeComm; }
	public void setIsMarginUsedIncludeComm(int isMarginUsedIncludeComm) { this.isMarginUsedIncludeComm = isMarginUsedIncludeComm; }
	public double getHedgedMarginScale() { return hedgedMarginScale; }
	public void setHedgedMarginScale(double hedgedMarginScale) { this.hedgedMarginScale = hedgedMarginScale; }
	public int getMarginEXDueDay() { return marginEXDueDay; }
	public void setMarginEXDueDay(int marginEXDueDay) { this.marginEXDueDay = marginEXDueDay; }
	public double getMarginEXPrec() { return marginEXPrec; }
	public void setMarginEXPrec(double marginEXPrec) { this.marginEXPrec = marginEXPrec; }
}
