/*
 * Serializable bean for one open trade. It holds a ticket with split numbers, account, instrument,
 * side, lots, open price, time and trade day, the opening commission with its currency, rollover,
 * the order id it came from and a delivery flag. A second group of transient fields holds working
 * values such as float PL, margin amounts and close commission. Java serialization skips these, so
 * a received copy has them at zero and must have them set again before use. No accessor computes
 * or checks anything.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;
import java.util.Date;

public class TTrade4CFD implements Serializable {

	/**
	 * Fixed stream id: a serialized copy reads back only into a class with this same value, so
	 * changing it makes copies written before unreadable.
	 */
	private static final long serialVersionUID = 2827525908474419429L;

	private long ticket;
	/**
	 * splitNo and osplitNo are separate ints; osplitNo has the same name as the field in
	 * TOrders4CFD, and only the number links the two.
	 */
	private int splitNo;
	private int osplitNo;
	private long account;
	private String instrument;
	private int buySell;
	private double lots;
	private double openPrice;
	private Date openTime;
	/**
	 * The trade day is a String while openTime is a Date; the two are set separately, and nothing
	 * keeps them consistent.
	 */
	private String openTradeDay;
	private double commision_4Open;
	/**
	 * commision_4Open has its own currency string, while the transient close commission below is a
	 * bare double with no currency field beside it.
	 */
	private String commision_currency;
	private double rollover;
	private long corOrderID;
	private int isDelivery;
	/**
	 * Transient from here down: each field reads 0.0, or false for _hasBeenFixed, after
	 * deserialization, whatever value the sender set.
	 */
	private transient double _floatPL;
	private transient double _marginOccupied4OpenTrade;
	private transient double _marginOccupied4MarginCall1;
	private transient double _marginOccupied4MarginCall2;
	private transient double _marginOccupied4Liquidation;
	private transient double _closeCommissionInAccountCurrency;
	/**
	 * Unlike MoneyAccount, this class exposes the flag through a getter, is_hasBeenFixed, in the
	 * boolean is-prefix form.
	 */
	private transient boolean _hasBeenFixed;

	public long getTicket() { return ticket; }
	public void setTicket(long ticket) { this.ticket = ticket; }
	public int getSplitNo() { return splitNo; }
	public void setSplitNo(int splitNo) { this.splitNo = splitNo; }
	public int getOsplitNo() { return osplitNo; }
	public void setOsplitNo(int osplitNo) { this.osplitNo = osplitNo; }
	public long getAccount() { return account; }
	public void setAccount(long account) { this.account = account; }
	public String getInstrument() { return instrument; }
	public void setInstrument(String instrument) { this.instrument = instrument; }
	public int getBuySell() { return buySell; }
	public void setBuySell(int buySell) { this.buySell = buySell; }
	public double getLots() { return lots; }
	public void setLots(double lots) { this.lots = lots; }
	public double getOpenPrice() { return openPrice; }
	public void setOpenPrice(double openPrice) { this.openPrice = openPrice; }
	public Date getOpenTime() { return openTime; }
	public void setOpenTime(Date openTime) { this.openTime = openTime; }
	public String getOpenTradeDay() { return openTradeDay; }
	public void setOpenTradeDay(String openTradeDay) { this.openTradeDay = openTradeDay; }
	public double getCommision_4Open() { return commision_4Open; }
	public void setCommision_4Open(double commision_4Open) { this.commision_4Open = commision_4Open; }
	public String getCommision_currency() { return commision_currency; }
	public void setCommision_currency(String commision_currency) { this.commision_currency = commision_currency; }
	public double getRollover() { return rollover; }
	public void setRollover(double rollover) { this.rollover = rollover; }
	public long getCorOrderID() { return corOrderID; }
	public void setCorOrderID(long corOrderID) { this.corOrderID = corOrderID; }
	public int getIsDelivery() { return isDelivery; }
	public void setIsDelivery(int isDelivery) { this.isDelivery = isDelivery; }
	public double get_floatPL() { return _floatPL; }
	public void set_floatPL(double _floatPL) { this._floatPL = _floatPL; }
	public double get_marginOccupied4OpenTrade() { return _marginOccupied4OpenTrade; }
	public void set_marginOccupied4OpenTrade(double _marginOccupied4OpenTrade) { this._marginOccupied4OpenTrade = _marginOccupied4OpenTrade; }
	public double get_marginOccupied4MarginCall1() { return _marginOccupied4MarginCall1; }
	public void set_marginOccupied4MarginCall1(double _marginOccupied4MarginCall1) { this._marginOccupied4MarginCall1 = _marginOccupied4MarginCall1; }
	public double get_marginOccupied4MarginCall2() { return _marginOccupied4MarginCall2; }
	public void set_marginOccupied4MarginCall2(double _marginOccupied4MarginCall2) { this._marginOccupied4MarginCall2 = _marginOccupied4MarginCall2; }
	public double get_marginOccupied4Liquidation() { return _marginOccupied4Liquidation; }
	public void set_marginOccupied4Liquidation(double _marginOccupied4Liquidation) { this._marginOccupied4Liquidation = _marginOccupied4Liquidation; }
	public double get_closeCommissionInAccountCurrency() { return _closeCommissionInAccountCurrency; }
	public void set_closeCommissionInAccountCurrency(double _closeCommissionInAccountCurrency) { this._closeCommissionInAccountCurrency = _closeCommissionInAccountCurrency; }
	public boolean is_hasBeenFixed() { return _hasBeenFixed; }
	public void set_hasBeenFixed(boolean _hasBeenFixed) { this._hasBeenFixed = _hasBeenFixed; }
}
