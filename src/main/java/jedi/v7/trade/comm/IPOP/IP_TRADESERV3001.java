/*
 * Request data holding an account ID and an int calculate type. Both are plain fields read and
 * written through accessors with no checks, and both stay 0 until set.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV3001 extends IPFather {

	private static final long serialVersionUID = -4384906686583244805L;

	private long accountID;
	private int calculateType;

	public long getAccountID() {
		return accountID;
	}

	public void setAccountID(long accountID) {
		this.accountID = accountID;
	}

	public int getCalculateType() {
		return calculateType;
	}

	public void setCalculateType(int calculateType) {
		this.calculateType = calculateType;
	}
}
