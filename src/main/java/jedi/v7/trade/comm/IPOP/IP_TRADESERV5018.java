/*
 * Carries only a user name string, stored exactly as given and null until a caller sets it.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5018 extends IPFather {

	private static final long serialVersionUID = 3803821643919266925L;

	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
