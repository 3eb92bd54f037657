/*
 * Carries one account ID as a long, left at 0 until setAccountID is called.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5041 extends IPFather {

	private static final long serialVersionUID = -464677534166706978L;

	private long accountID;

	public long getAccountID() {
		return accountID;
	}

	public void setAccountID(long accountID) {
		this.accountID = accountID;
	}
}
