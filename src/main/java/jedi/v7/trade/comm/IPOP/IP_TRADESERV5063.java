/*
 * Carries an account number and a password string. The setters store both exactly as passed; the
 * account stays 0 and the password null until set.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5063 extends IPFather {

	private static final long serialVersionUID = -4309133031339541077L;

	private long account;
	private String password;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
