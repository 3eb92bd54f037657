/*
 * Gathers one account's money accounts, CFD orders, CFD trades and an untyped settled array in an
 * InforFather subclass. Its fields resemble those of Info_TRADESERV1010, without the operator ID
 * and the single order history entry.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1011 extends InforFather {

	private static final long serialVersionUID = -1600072945193556823L;

	/**
	 * Defaults to 0, and every array field stays null until its setter runs.
	 */
	private long accountID;
	private MoneyAccount[] moneyAccountVec;
	private TOrders4CFD[] order4CFDVec;
	private TTrade4CFD[] trade4CFDVec;
	/**
	 * Named settledVec here but tsettledVec in Info_TRADESERV1010, so the accessor names differ.
	 * Being Object[], it needs a cast on read.
	 */
	private Object[] settledVec;

	public long getAccountID() { return accountID; }
	public void setAccountID(long accountID) { this.accountID = accountID; }
	public MoneyAccount[] getMoneyAccountVec() { return moneyAccountVec; }
	public void setMoneyAccountVec(MoneyAccount[] moneyAccountVec) { this.moneyAccountVec = moneyAccountVec; }
	public TOrders4CFD[] getOrder4CFDVec() { return order4CFDVec; }
	public void setOrder4CFDVec(TOrders4CFD[] order4CFDVec) { this.order4CFDVec = order4CFDVec; }
	public TTrade4CFD[] getTrade4CFDVec() { return trade4CFDVec; }
	public void setTrade4CFDVec(TTrade4CFD[] trade4CFDVec) { this.trade4CFDVec = trade4CFDVec; }
	public Object[] getSettledVec() { return settledVec; }
	public void setSettledVec(Object[] settledVec) { this.settledVec = settledVec; }
}
