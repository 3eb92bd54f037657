/*
 * Serializable configuration row for one tradable instrument, read and written only through plain
 * one-line accessors with no validation or derived values. Its fields fall into groups: identity
 * and currency, price digits, lot sizing, trading and auto switches, time and price gaps,
 * guarantee stop settings, margin, commission, and interest and rollover settings. Switches are
 * stored as ints, so they default to 0 and accept any integer.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class Instrument implements Serializable {

	private static final long serialVersionUID = -1256160154236527566L;

	/**
	 * Identity group: instrument is the key string, and instrumentType, secType, merchandiseName
	 * and currencyName are further descriptive strings, all null until set.
	 */
	private String instrument;
	private String instrumentType;
	private String secType;
	private String merchandiseName;
	private String currencyName;
	/**
	 * digits and extraDigit are separate ints, and this class never combines them.
	 */
	private int digits;
	private int extraDigit;
	/**
	 * amountPerLot and minLots are doubles, but maxLots is an int, so the upper bound holds whole
	 * lots only while the lower bound can be fractional, for example minLots 0.1 with maxLots 50.
	 */
	private double amountPerLot;
	private double minLots;
	private int maxLots;
	/**
	 * minUptradeLots is a double, while foreceToUptrade beside it is an int switch.
	 */
	private double minUptradeLots;
	private int foreceToUptrade;
	/**
	 * isDead, isVisable, tradeable and mktTradeable are int switches defaulting to 0, so a newly
	 * built Instrument reads 0 for each until loaded.
	 */
	private int isDead;
	private int isVisable;
	private int tradeable;
	private int mktTradeable;
	/**
	 * autoMkt, autoLim and autoStop are int switches stored independently of each other.
	 */
	private int autoMkt;
	private int autoLim;
	private int autoStop;
	/**
	 * Kept as a raw string; no parsing or format check happens here.
	 */
	private String marketOpenTimeInterval;
	/**
	 * priceValidTimeGap, safeGap4OpenOrder and moveStopMinGap are ints, so they hold whole numbers
	 * only, and no unit is recorded in this class.
	 */
	private int priceValidTimeGap;
	private int safeGap4OpenOrder;
	private int moveStopMinGap;
	/**
	 * The guarantee stop group is an int canUse switch plus an int minimum price gap and an int
	 * charge point, each stored on its own.
	 */
	private int canUseGuaranteeStop;
	private int guaranteeStopMinPriceGap;
	private int guaranteeStopChargePoint;
	/**
	 * marginType is an int code, and the four margin percentages beside it are independent doubles
	 * with no ordering or range check here.
	 */
	private int marginType;
	private double openMarginPercentage;
	private double marginCall1Percentage;
	private double marginCall2Percentage;
	private double liquidationMarginPercentage;
	/**
	 * Commission group: an int style code, open and close commission doubles and a per-calculation
	 * minimum double; nothing in this class applies them.
	 */
	private int commCaculateStyle;
	private double openCommision;
	private double closeCommision;
	private double minimumCommision4PerCalulate;
	/**
	 * Interest group: an int interestType plus separate buy and sell doubles for adjustment and
	 * for fixed values, stored independently so buy and sell may differ.
	 */
	private int interestType;
	private double interestAdjustBuy;
	private double interestAdjustSell;
	private double fixedInterestBuy;
	private double fixedInterestSell;
	/**
	 * isRolloverContainsHoliday is an int switch, and valueDayDelay is an int count with no range
	 * check.
	 */
	private int isRolloverContainsHoliday;
	private int valueDayDelay;

	/**
	 * Each accessor pair maps one-to-one to a field and only stores or returns it, so accessor
	 * names and the default serialized form both follow the field names exactly.
	 */
	public String getInstrument() { return instrument; }
	public void setInstrument(String instrument) { this.instrument = instrument; }
	public String getInstrumentType() { return instrumentType; }
	public void setInstrumentType(String instrumentType) { this.instrumentType = instrumentType; }
	public String getSecType() { return secType; }
	public void setSecType(String secType) { this.secType = secType; }
	public String getMerchandiseName() { return merchandiseName; }
	public void setMerchandiseName(String merchandiseName) { this.merchandiseName = merchandiseName; }
	public String getCurrencyName() { return currencyName; }
	public void setCurrencyName(String currencyName) { this.currencyName = currencyName; }
	public int getDigits() { return digits; }
	public void setDigits(int digits) { this.digits = digits; }
	public int getExtraDigit() { return extraDigit; }
	public void setExtraDigit(int extraDigit) { this.extraDigit = extraDigit; }
	public double getAmountPerLot() { return amountPerLot; }
	public void setAmountPerLot(double amountPerLot) { this.amountPerLot = amountPerLot; }
	public double getMinLots() { return minLots; }
	public void setMinLots(double minLots) { this.minLots = minLots; }
	/**
	 * Returns an int, so code comparing it with the double minLots or fractional lot sizes mixes
	 * int and double.
	 */
	public int getMaxLots() { return maxLots; }
	public void setMaxLots(int maxLots) { this.maxLots = maxLots; }
	public double getMinUptradeLots() { return minUptradeLots; }
	public void setMinUptradeLots(double minUptradeLots) { this.minUptradeLots = minUptradeLots; }
	public int getForeceToUptrade() { return foreceToUptrade; }
	public void setForeceToUptrade(int foreceToUptrade) { this.foreceToUptrade = foreceToUptrade; }
	public int getIsDead() { return isDead; }
	public void setIsDead(int isDead) { this.isDead = isDead; }
	public int getIsVisable() { return isVisable; }
	public void setIsVisable(int isVisable) { this.isVisable = isVisable; }
	public int getTradeable() { return tradeable; }
	public void setTradeable(int tradeable) { this.tradeable = tradeable; }
	public int getMktTradeable() { return mktTradeable; }
	public void setMktTradeable(int mktTradeable) { this.mktTradeable = mktTradeable; }
	public int getAutoMkt() { return autoMkt; }
	public void setAutoMkt(int autoMkt) { this.autoMkt = autoMkt; }
	public int getAutoLim() { return autoLim; }
	public void setAutoLim(int autoLim) { this.autoLim = autoLim; }
	public int getAutoStop() { return autoStop; }
	public void setAutoStop(int autoStop) { this.autoStop = autoStop; }
	public String getMarketOpenTimeInterval() { return marketOpenTimeInterval; }
	public void setMarketOpenTimeInterval(String marketOpenTimeInterval) { this.marketOpenTimeInterval = marketOpenTimeInterval; }
	public int getPriceValidTimeGap() { return priceValidTimeGap; }
	public void setPriceValidTimeGap(int priceValidTimeGap) { this.priceValidTimeGap = priceValidTimeGap; }
	public int getSafeGap4OpenOrder() { return safeGap4OpenOrder; }
	public void setSafeGap4OpenOrder(int safeGap4OpenOrder) { this.safeGap4OpenOrder = safeGap4OpenOrder; }
	public int getMoveStopMinGap() { return moveStopMinGap; }
	public void setMoveStopMinGap(int moveStopMinGap) { this.moveStopMinGap = moveStopMinGap; }
	public int getCanUseGuaranteeStop() { return canUseGuaranteeStop; }
	public void setCanUseGuaranteeStop(int canUseGuaranteeStop) { this.canUseGuaranteeStop = canUseGuaranteeStop; }
	public int getGuaranteeStopMinPriceGap() { return guaranteeStopMinPriceGap; }
	public void setGuaranteeStopMinPriceGap(int guaranteeStopMinPriceGap) { this.guaranteeStopMinPriceGap = guaranteeStopMinPriceGap; }
	public int getGuaranteeStopChargePoint() { return guaranteeStopChargePoint; }
	public void setGuaranteeStopChargePoint(int guaranteeStopChargePoint) { this.guaranteeStopChargePoint = guaranteeStopChargePoint; }
	public int getMarginType() { return marginType; }
	public void setMarginType(int marginType) { this.marginType = marginType; }
	public double getOpenMarginPercentage() { return openMarginPercentage; }
	public void setOpenMarginPercentage(double openMarginPercentage) { this.openMarginPercentage = openMarginPercentage; }
	public double getMarginCall1Percentage() { return marginCall1Percentage; }
	public void setMarginCall1Percentage(double marginCall1Percentage) { this.marginCall1Percentage = marginCall1Percentage; }
	public double getMarginCall2Percentage() { return marginCall2Percentage; }
	public void setMarginCall2Percentage(double marginCall2Percentage) { this.marginCall2Percentage = marginCall2Percentage; }
	public double getLiquidationMarginPercentage() { return liquidationMarginPercentage; }
	public void setLiquidationMarginPercentage(double liquidationMarginPercentage) { this.liquidationMarginPercentage = liquidationMarginPercentage; }
	public int getCommCaculateStyle() { return commCaculateStyle; }
	public void setCommCaculateStyle(int commCaculateStyle) { this.commCaculateStyle = commCaculateStyle; }
	public double getOpenCommision() { return openCommision; }
	public void setOpenCommision(double openCommision) { this.openCommision = openCommision; }
	public double getCloseCommision() { return closeCommision; }
	public void setCloseCommision(double closeCommision) { this.closeCommision = closeCommision; }
	public double getMinimumCommision4PerCalulate() { return minimumCommision4PerCalulate; }
	public void setMinimumCommision4PerCalulate(double minimumCommision4PerCalulate) { this.minimumCommision4PerCalulate = minimumCommision4PerCalulate; }
	public int getInterestType() { return interestType; }
	public void setInterestType(int interestType) { this.interestType = interestType; }
	public double getInterestAdjustBuy() { return interestAdjustBuy; }
	public void setInterestAdjustBuy(double interestAdjustBuy) { this.interestAdjustBuy = interestAdjustBuy; }
	public double getInterestAdjustSell() { return interestAdjustSell; }
	public void setInterestAdjustSell(double interestAdjustSell) { this.interestAdjustSell = interestAdjustSell; }
	public double getFixedInterestBuy() { return fixedInterestBuy; }
	public void setFixedInterestBuy(double fixedInterestBuy) { this.fixedInterestBuy = fixedInterestBuy; }
	public double getFixedInterestSell() { return fixedInterestSell; }
	public void setFixedInterestSell(double fixedInterestSell) { this.fixedInterestSell = fixedInterestSell; }
	public int getIsRolloverContainsHoliday() { return isRolloverContainsHoliday; }
	public void setIsRolloverContainsHoliday(int isRolloverContainsHoliday) { this.isRolloverContainsHoliday = isRolloverContainsHoliday; }
	public int getValueDayDelay() { return valueDayDelay; }
	public void setValueDayDelay(int valueDayDelay) { this.valueDayDelay = valueDayDelay; }
}
