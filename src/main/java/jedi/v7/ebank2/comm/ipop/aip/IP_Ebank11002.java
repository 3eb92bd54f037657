/*
 * Request object on EbankIPFather holding an aeid, a numeric account and a password, the same
 * three fields as IP_Ebank10602; the values are stored without checks.
 */
package jedi.v7.ebank2.comm.ipop.aip;

import jedi.v7.ebank2.comm.EbankIPFather;

public class IP_Ebank11002 extends EbankIPFather {

	private static final long serialVersionUID = -1266963808565894993L;

	private String aeid;
	private long account;
	private String password;

	public String getAeid() {
		return aeid;
	}

	public void setAeid(String aeid) {
		this.aeid = aeid;
	}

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
