/*
 * Serializable per-group settings: a group name, int flags isTradeable, isCanOrder,
 * isCloseTradeable and isFloatMargin2, and two doubles, margin2Partion and margin2Times. The
 * accessors only store and return values.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class GroupConfig implements Serializable {

	private static final long serialVersionUID = 4997855459748011689L;

	private String groupName;
	/**
	 * Each is- field is an int defaulting to 0, not a boolean, so the setters accept any integer.
	 */
	private int isTradeable;
	private int isCanOrder;
	private int isCloseTradeable;
	private int isFloatMargin2;
	/**
	 * These two doubles read 0.0 until set and carry no range check here.
	 */
	private double margin2Partion;
	private double margin2Times;

	public String getGroupName() { return groupName; }
	public void setGroupName(String groupName) { this.groupName = groupName; }
	public int getIsTradeable() { return isTradeable; }
	public void setIsTradeable(int isTradeable) { this.isTradeable = isTradeable; }
	public int getIsCanOrder() { return isCanOrder; }
	public void setIsCanOrder(int isCanOrder) { this.isCanOrder = isCanOrder; }
	public int getIsCloseTradeable() { return isCloseTradeable; }
	public void setIsCloseTradeable(int isCloseTradeable) { this.isCloseTradeable = isCloseTradeable; }
	public int getIsFloatMargin2() { return isFloatMargin2; }
	public void setIsFloatMargin2(int isFloatMargin2) { this.isFloatMargin2 = isFloatMargin2; }
	public double getMargin2Partion() { return margin2Partion; }
	public void setMargin2Partion(double margin2Partion) { this.margin2Partion = margin2Partion; }
	public double getMargin2Times() { return margin2Times; }
	public void setMargin2Times(double margin2Times) { this.margin2Times = margin2Times; }
}
