/*
 * Carries just an account ID as a long, which stays 0 until setAccountID is called.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5024 extends IPFather {

	private static final long serialVersionUID = 1700696324991467231L;

	private long accountID;

	public long getAccountID() {
		return accountID;
	}

	public void setAccountID(long accountID) {
		this.accountID = accountID;
	}
}
