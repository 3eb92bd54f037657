/*
 * Holds one account's row of a list report: identity (account number, Aeid, group name), the
 * period's money movements from the begin balance, open-position figures, and totals such as cash
 * balance, equity, lots and margin-used percentage. Every field is set and read through plain
 * accessors with no computation or checks, so the code that fills the node must supply consistent
 * values itself. It is Serializable so rows can be sent between processes, and Cloneable so a row
 * can be copied.
 */
package jedi.v7.comm.datastruct.report;

import java.io.Serializable;

public class AccountListReportNode implements Serializable, Cloneable {
	
	/**
	 * Fixed serialization id; changing it or the field layout makes rows serialized by the other
	 * side fail to deserialize.
	 */
	private static final long serialVersionUID = -3249943989849455864L;
	
	private long Account;
	private String Aeid;
	private String group;// group name
	
	/**
	 * Money movements for the period that starts at BeginBalance; the node stores each amount as
	 * given and never sums them, so CashBalance is set separately rather than derived here.
	 */
	private double BeginBalance;
	private double Deposit;
	private double Withdraw;
	private double Charge;
	private double Adjust;
	private double Commision;
	private double TradePL;
	private double Rollover;
	private double Exchange;
	private double Margin2;
	
	private double freeze;
	private double other;
	
	/**
	 * Figures for still-open positions, kept apart from the realized amounts above; Equity is
	 * stored as given, not computed from CashBalance and these.
	 */
	private double FloatPL;
	private double FloatCommision;
	private double FloatRollover;
	private double CashBalance;
	private double Equity;
	
	private double Lots;
	/**
	 * Stored as given; nothing here scales it, so the code that fills the row decides whether a
	 * quarter is held as 0.25 or 25.
	 */
	private double MarginUsedPerc;
	
	
	public AccountListReportNode() {
		
	}
	
	public long getAccount() {
		return Account;
	}

	public void setAccount(long account) {
		Account = account;
	}

	public String getAeid() {
		return Aeid;
	}

	public void setAeid(String aeid) {
		Aeid = aeid;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public double getBeginBalance() {
		return BeginBalance;
	}

	public void setBeginBalance(double beginBalance) {
		BeginBalance = beginBalance;
	}
	
	public double getDeposit() {
		return Deposit;
	}

	public void setDeposit(double deposit) {
		Deposit = deposit;
	}

	public double getWithdraw() {
		return Withdraw;
	}

	public void setWithdraw(double withdraw) {
		Withdraw = withdraw;
	}

	public double getCharge() {
		return Charge;
	}

	public void setCharge(double charge) {
		Charge = charge;
	}

	public double getAdjust() {
		return Adjust;
	}

	public void setAdjust(double adjust) {
		Adjust = adjust;
	}

	public double getCommision() {
		return Commision;
	}

	public void setCommision(double commision) {
		Commision = commision;
	}

	public double getTradePL() {
		return TradePL;
	}

	public void setTradePL(double tradePL) {
		TradePL = tradePL;
	}

	public double getRollover() {
		return Rollover;
	}

	public void setRollover(double rollover) {
		Rollover = rollover;
	}

	public double getExchange() {
		return Exchange;
	}

	public void setExchange(double exchange) {
		Exchange = exchange;
	}

	public double getMargin2() {
		return Margin2;
	}

	public void setMargin2(double margin2) {
		Margin2 = margin2;
	}

	public double getFloatPL() {
		return FloatPL;
	}

	public void setFloatPL(double floatPL) {
		FloatPL = floatPL;
	}

	public double getFloatCommision() {
		return FloatCommision;
	}

	public void setFloatCommision(double floatCommision) {
		FloatCommision = floatCommision;
	}

	public double getFloatRollover() {
		return FloatRollover;
	}

	public void setFloatRollover(double floatRollover) {
		FloatRollover = floatRollover;
	}

	public double getCashBalance() {
		return CashBalance;
	}

	public void setCashBalance(double cashBalance) {
		CashBalance = cashBalance;
	}

	public double getEquity() {
		return Equity;
	}

	public void setEquity(double equity) {
		Equity = equity;
	}

	public double getLots() {
		return Lots;
	}

	public void setLots(double lots) {
		Lots = lots;
	}

	public double getMarginUsedPerc() {
		return MarginUsedPerc;
	}

	public void setMarginUsedPerc(double marginUsedPerc) {
		MarginUsedPerc = marginUsedPerc;
	}

	public double getOther() {
		return other;
	}

	public void setOther(double other) {
		this.other = other;
	}

	public double getFreeze() {
		return freeze;
	}

	public void setFreeze(double freeze) {
		this.freeze = freeze;
	}

	
	/**
	 * Object.clone copies every field as is; all fields are primitives or immutable Strings, so
	 * the copy shares no mutable state with the original.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
