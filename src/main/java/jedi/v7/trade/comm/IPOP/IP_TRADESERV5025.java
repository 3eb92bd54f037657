/*
 * Carries only an account ID as a long, reading 0 until setAccountID stores a value.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5025 extends IPFather {

	private static final long serialVersionUID = 8340794075007655196L;

	private long accountID;

	public long getAccountID() {
		return accountID;
	}

	public void setAccountID(long accountID) {
		this.accountID = accountID;
	}
}
