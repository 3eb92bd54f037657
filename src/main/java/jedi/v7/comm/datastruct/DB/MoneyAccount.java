/*
 * Serializable bean for one account's balance in one currency. It holds a set of stored amounts
 * that are written when the object is serialized, and a set of transient working values, marked by
 * a leading underscore, that are not. The transient values come back as zero or false after
 * deserialization, so code that reads them from a received copy must fill them again first. Every
 * accessor stores or returns the value as given, and no sums are computed here.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class MoneyAccount implements Serializable {

	/**
	 * Fixed stream id: a serialized copy reads back only into a class with this same value, so
	 * changing it makes copies written before unreadable.
	 */
	private static final long serialVersionUID = 66919101141824074L;

	/**
	 * The account number as a long; beginBalance through margin2 below are stored amounts that
	 * nothing here adds up or checks for sign.
	 */
	private long account;
	private String currencyName;
	private double beginBalance;
	private double deposit;
	private double withdraw;
	private double transfer;
	private double tradePL;
	private double commision;
	private double rollover;
	private double charge;
	private double adjust;
	private double other;
	private double freeze;
	private double margin2;
	/**
	 * From here down all fields are transient: Java serialization skips them, so a copy read from
	 * a stream has 0.0 in each double and false in the boolean, whatever the sender held.
	 */
	private transient double _floatPL;
	/**
	 * _rollover sits beside the stored rollover field, but the two are separate values with
	 * separate accessors, and only rollover survives serialization.
	 */
	private transient double _rollover;
	private transient double _marginOccupied4OpenTrade;
	private transient double _marginOccupied4OpenTradeLocked;
	private transient double _marginOccupied4MarginCall1;
	private transient double _marginOccupied4MarginCall2;
	private transient double _marginOccupied4Liquidation;
	private transient boolean _hasBeenFixed;

	public long getAccount() { return account; }
	public void setAccount(long account) { this.account = account; }
	public String getCurrencyName() { return currencyName; }
	public void setCurrencyName(String currencyName) { this.currencyName = currencyName; }
	public double getBeginBalance() { return beginBalance; }
	public void setBeginBalance(double beginBalance) { this.beginBalance = beginBalance; }
	public double getDeposit() { return deposit; }
	public void setDeposit(double deposit) { this.deposit = deposit; }
	public double getWithdraw() { return withdraw; }
	public void setWithdraw(double withdraw) { this.withdraw = withdraw; }
	public double getTransfer() { return transfer; }
	public void setTransfer(double transfer) { this.transfer = transfer; }
	public double getTradePL() { return tradePL; }
	public void setTradePL(double tradePL) { this.tradePL = tradePL; }
	public double getCommision() { return commision; }
	public void setCommision(double commision) { this.commision = commision; }
	public double getRollover() { return rollover; }
	public void setRollover(double rollover) { this.rollover = rollover; }
	public double getCharge() { return charge; }
	public void setCharge(double charge) { this.charge = charge; }
	public double getAdjust() { return adjust; }
	public void setAdjust(double adjust) { this.adjust = adjust; }
	public double getOther() { return other; }
	public void setOther(double other) { this.other = other; }
	public double getFreeze() { return freeze; }
	public void setFreeze(double freeze) { this.freeze = freeze; }
	public double getMargin2() { return margin2; }
	public void setMargin2(double margin2) { this.margin2 = margin2; }
	public double get_floatPL() { return _floatPL; }
	public void set_floatPL(double _floatPL) { this._floatPL = _floatPL; }
	public double get_rollover() { return _rollover; }
	public void set_rollover(double _rollover) { this._rollover = _rollover; }
	public double get_marginOccupied4OpenTrade() { return _marginOccupied4OpenTrade; }
	public void set_marginOccupied4OpenTrade(double _marginOccupied4OpenTrade) { this._marginOccupied4OpenTrade = _marginOccupied4OpenTrade; }
	public double get_marginOccupied4OpenTradeLocked() { return _marginOccupied4OpenTradeLocked; }
	public void set_marginOccupied4OpenTradeLocked(double _marginOccupied4OpenTradeLocked) { this._marginOccupied4OpenTradeLocked = _marginOccupied4OpenTradeLocked; }
	public double get_marginOccupied4MarginCall1() { return _marginOccupied4MarginCall1; }
	public void set_marginOccupied4MarginCall1(double _marginOccupied4MarginCall1) { this._marginOccupied4MarginCall1 = _marginOccupied4MarginCall1; }
	public double get_marginOccupied4MarginCall2() { return _marginOccupied4MarginCall2; }
	public void set_marginOccupied4MarginCall2(double _marginOccupied4MarginCall2) { this._marginOccupied4MarginCall2 = _marginOccupied4MarginCall2; }
	public double get_marginOccupied4Liquidation() { return _marginOccupied4Liquidation; }
	public void set_marginOccupied4Liquidation(double _marginOccupied4Liquidation) { this._marginOccupied4Liquidation = _marginOccupied4Liquidation; }
	/**
	 * Like the other transient fields, this flag is not serialized and reads false in a received
	 * copy.
	 */
	public void set_hasBeenFixed(boolean _hasBeenFixed) { this._hasBeenFixed = _hasBeenFixed; }
}
