/*
 * Pairs an account number, kept in a field named account rather than accountID, with a digist
 * string. Both are stored as given without checks.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5046 extends IPFather {

	private static final long serialVersionUID = -6884502529885803961L;

	private long account;
	private String digist;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public String getDigist() {
		return digist;
	}

	public void setDigist(String digist) {
		this.digist = digist;
	}
}
