/*
 * Request input holding only a bank ID and an account number; a new object has a null bank ID and
 * account 0.
 */
package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_BankServ2002 extends IPFather {

	private static final long serialVersionUID = 4275322898647515861L;

	private String bankID;
	private long account;

	public String getBankID() {
		return bankID;
	}

	public void setBankID(String bankID) {
		this.bankID = bankID;
	}

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}
}
