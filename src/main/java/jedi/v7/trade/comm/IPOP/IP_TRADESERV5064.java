/*
 * Carries only an account number, in a long field named account that defaults to 0.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5064 extends IPFather {

	private static final long serialVersionUID = -3048865033555835017L;

	private long account;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}
}
