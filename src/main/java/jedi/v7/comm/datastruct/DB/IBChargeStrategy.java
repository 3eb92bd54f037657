/*
 * Serializable row keyed by chargeStrategeID, the same field name AccountStrategy holds, with an
 * int level, a minimum client count and a day gap for valid clients. All four values go through
 * plain accessors with no checks.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class IBChargeStrategy implements Serializable {

	private static final long serialVersionUID = -5141068594960584253L;

	private String chargeStrategeID;
	/**
	 * All three numbers are ints that default to 0 and accept any value, negatives included.
	 */
	private int level;
	private int minClientNum;
	private int validClientDayGap;

	public String getChargeStrategeID() { return chargeStrategeID; }
	public void setChargeStrategeID(String chargeStrategeID) { this.chargeStrategeID = chargeStrategeID; }
	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }
	public int getMinClientNum() { return minClientNum; }
	public void setMinClientNum(int minClientNum) { this.minClientNum = minClientNum; }
	public int getValidClientDayGap() { return validClientDayGap; }
	public void setValidClientDayGap(int validClientDayGap) { this.validClientDayGap = validClientDayGap; }
}
