/*
 * Serializable holiday row holding a month and a day but no year, plus a currencyNames string,
 * with plain accessors.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class Holidays implements Serializable {

	private static final long serialVersionUID = 6456623906096135283L;

	private int h_Month;
	private int h_Day;
	/**
	 * currencyNames is one string, not a list, and no splitting happens in this class.
	 */
	private String currencyNames;

	public int getH_Month() { return h_Month; }
	public void setH_Month(int h_Month) { this.h_Month = h_Month; }
	public int getH_Day() { return h_Day; }
	public void setH_Day(int h_Day) { this.h_Day = h_Day; }
	public String getCurrencyNames() { return currencyNames; }
	public void setCurrencyNames(String currencyNames) { this.currencyNames = currencyNames; }
}
