/*
 * Holds an account ID and an int balanceWay code, stored unchecked. Both read 0 until set, so a
 * caller that skips setBalanceWay sends 0.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5111 extends IPFather {

	private static final long serialVersionUID = 2750502125646574668L;

	private long accountID;
	private int balanceWay;

	public long getAccountID() {
		return accountID;
	}

	public void setAccountID(long accountID) {
		this.accountID = accountID;
	}

	public int getBalanceWay() {
		return balanceWay;
	}

	public void setBalanceWay(int balanceWay) {
		this.balanceWay = balanceWay;
	}
}
