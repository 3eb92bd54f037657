/*
 * Serializable request input holding a bank ID, an account number and a needNotice flag, each with
 * a plain getter and setter. A new object has null, 0 and false.
 */
package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_BankServ1001 extends IPFather {

	private static final long serialVersionUID = -8065462019981964879L;

	private String bankID;
	private long account;
	private boolean needNotice;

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

	public boolean isNeedNotice() {
		return needNotice;
	}

	public void setNeedNotice(boolean needNotice) {
		this.needNotice = needNotice;
	}
}
