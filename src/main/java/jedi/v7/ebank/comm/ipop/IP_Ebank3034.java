/*
 * Request object on EbankIPFather holding an EbankHXBSign together with an aeid, a password and a
 * numeric account, all null or 0 until set.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.ebank.comm.struct.EbankHXBSign;

public class IP_Ebank3034 extends EbankIPFather {

	private static final long serialVersionUID = 6460487951371954734L;

	/**
	 * The sign is kept by reference, not copied.
	 */
	private EbankHXBSign sign;
	private String aeid;
	private String password;
	private long account;

	public EbankHXBSign getSign() {
		return sign;
	}

	public void setSign(EbankHXBSign sign) {
		this.sign = sign;
	}

	public String getAeid() {
		return aeid;
	}

	public void setAeid(String aeid) {
		this.aeid = aeid;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}
}
