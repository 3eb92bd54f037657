/*
 * Serializable row describing a currency: full and short names, an int digit count, a double
 * interest rate and an int canBeAccountCurrency flag, all behind plain accessors with no checks.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class BasicCurrency implements Serializable {

	private static final long serialVersionUID = 2018087574334000756L;

	private String currencyName;
	private String shortName;
	private int digit;
	private double interestRate;
	/**
	 * The flag is an int, so it is not limited to two values; it reads 0 until set.
	 */
	private int canBeAccountCurrency;

	public String getCurrencyName() { return currencyName; }
	public void setCurrencyName(String currencyName) { this.currencyName = currencyName; }
	public String getShortName() { return shortName; }
	public void setShortName(String shortName) { this.shortName = shortName; }
	/**
	 * digit is only stored and returned; no rounding uses it in this class.
	 */
	public int getDigit() { return digit; }
	public void setDigit(int digit) { this.digit = digit; }
	public double getInterestRate() { return interestRate; }
	public void setInterestRate(double interestRate) { this.interestRate = interestRate; }
	public int getCanBeAccountCurrency() { return canBeAccountCurrency; }
	public void setCanBeAccountCurrency(int canBeAccountCurrency) { this.canBeAccountCurrency = canBeAccountCurrency; }
}
