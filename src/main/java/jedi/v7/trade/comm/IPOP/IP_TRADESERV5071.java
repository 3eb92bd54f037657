/*
 * Carries only an account number, in a long field named account that reads 0 until set.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5071 extends IPFather {

	private static final long serialVersionUID = -8898593683822176936L;

	private long account;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}
}
