/*
 * Gathers one account's state in an InforFather subclass: operator ID, money accounts, open CFD
 * orders and trades, one order history entry and an untyped settled array. OP_TRADESERV5102, 5104,
 * 5117 and 5121 each carry it as their info1010 field.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1010 extends InforFather {

	private static final long serialVersionUID = -3286039232670976340L;

	/**
	 * Defaults to 0. Nothing checks it against the accounts inside moneyAccountVec.
	 */
	private long accountID;
	private String tradeOperateID;
	private MoneyAccount[] moneyAccountVec;
	/**
	 * Shares its element type with orderHis below; the array and the single entry are stored
	 * separately.
	 */
	private TOrders4CFD[] order4CFDVec;
	private TTrade4CFD[] trade4CFDVec;
	/**
	 * A single TOrders4CFD. It is independent of the orderHis that OP_TRADESERV5102 holds beside
	 * this object.
	 */
	private TOrders4CFD orderHis;
	/**
	 * Declared as Object[], so readers must cast its elements, and a wrong cast fails only at
	 * runtime. Its accessors are getTsettledVec and setTsettledVec.
	 */
	private Object[] tsettledVec;

	public long getAccountID() { return accountID; }
	public void setAccountID(long accountID) { this.accountID = accountID; }
	public String getTradeOperateID() { return tradeOperateID; }
	public void setTradeOperateID(String tradeOperateID) { this.tradeOperateID = tradeOperateID; }
	public MoneyAccount[] getMoneyAccountVec() { return moneyAccountVec; }
	public void setMoneyAccountVec(MoneyAccount[] moneyAccountVec) { this.moneyAccountVec = moneyAccountVec; }
	public TOrders4CFD[] getOrder4CFDVec() { return order4CFDVec; }
	public void setOrder4CFDVec(TOrders4CFD[] order4CFDVec) { this.order4CFDVec = order4CFDVec; }
	public TTrade4CFD[] getTrade4CFDVec() { return trade4CFDVec; }
	public void setTrade4CFDVec(TTrade4CFD[] trade4CFDVec) { this.trade4CFDVec = trade4CFDVec; }
	public TOrders4CFD getOrderHis() { return orderHis; }
	public void setOrderHis(TOrders4CFD orderHis) { this.orderHis = orderHis; }
	public Object[] getTsettledVec() { return tsettledVec; }
	public void setTsettledVec(Object[] tsettledVec) { this.tsettledVec = tsettledVec; }
}
