/*
 * Request input naming a bank ID, an account number and an order type string, each set and read
 * through plain accessors. Unset fields stay null or 0.
 */
package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_BankServ2001 extends IPFather {

	private static final long serialVersionUID = -240672155110633992L;

	private String bankID;
	private long account;
	private String orderType;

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

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
}
