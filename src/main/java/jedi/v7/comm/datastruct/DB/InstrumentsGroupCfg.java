/*
 * Holds one row of per-group instrument settings as a plain serializable bean: it names a group
 * and an instrument, and every field has a getter and a setter that store and return the value
 * unchanged, with no checks. The int fields act as switches and the double fields as amounts and
 * percentages. Nothing here ties one field to another, so any range rules live with the code that
 * fills and reads the bean.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class InstrumentsGroupCfg implements Serializable {

	/**
	 * Fixed stream id: a serialized copy reads back only into a class with this same value, so
	 * changing it makes copies written before unreadable.
	 */
	private static final long serialVersionUID = 984224251260587933L;

	private String groupName;
	private String instrument;
	/**
	 * Stored as an int with no range check, so any value set is kept and returned as is; the
	 * spelling isVisable is part of the accessor names and of the serialized field name, so
	 * renaming it changes both.
	 */
	private int isVisable;
	private int tradeable;
	private int mktTradeable;
	private int autoMkt;
	private int autoLim;
	private int autoStop;
	/**
	 * minLots is a double while maxLots below is an int, so a fractional minimum such as 0.1 fits
	 * but the maximum holds only whole numbers; no setter checks that the minimum stays at or
	 * below the maximum.
	 */
	private double minLots;
	private int maxLots;
	private double spread2Add;
	private double closeCommision2Add;
	/**
	 * The four percentages are stored as given; nothing here fixes whether they are fractions or
	 * whole percents, or orders them against one another.
	 */
	private double openMarginPercentage;
	private double marginCall1Percentage;
	private double marginCall2Percentage;
	private double liquidationMarginPercentage;

	public String getGroupName() { return groupName; }
	public void setGroupName(String groupName) { this.groupName = groupName; }
	public String getInstrument() { return instrument; }
	public void setInstrument(String instrument) { this.instrument = instrument; }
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
	public double getMinLots() { return minLots; }
	public void setMinLots(double minLots) { this.minLots = minLots; }
	public int getMaxLots() { return maxLots; }
	public void setMaxLots(int maxLots) { this.maxLots = maxLots; }
	public double getSpread2Add() { return spread2Add; }
	public void setSpread2Add(double spread2Add) { this.spread2Add = spread2Add; }
	public double getCloseCommision2Add() { return closeCommision2Add; }
	public void setCloseCommision2Add(double closeCommision2Add) { this.closeCommision2Add = closeCommision2Add; }
	public double getOpenMarginPercentage() { return openMarginPercentage; }
	public void setOpenMarginPercentage(double openMarginPercentage) { this.openMarginPercentage = openMarginPercentage; }
	public double getMarginCall1Percentage() { return marginCall1Percentage; }
	public void setMarginCall1Percentage(double marginCall1Percentage) { this.marginCall1Percentage = marginCall1Percentage; }
	public double getMarginCall2Percentage() { return marginCall2Percentage; }
	public void setMarginCall2Percentage(double marginCall2Percentage) { this.marginCall2Percentage = marginCall2Percentage; }
	public double getLiquidationMarginPercentage() { return liquidationMarginPercentage; }
	public void setLiquidationMarginPercentage(double liquidationMarginPercentage) { this.liquidationMarginPercentage = liquidationMarginPercentage; }
}
