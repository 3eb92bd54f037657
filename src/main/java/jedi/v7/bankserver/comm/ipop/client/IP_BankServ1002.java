/*
 * Request input holding an allBank flag and a bank ID, both set through plain setters. A new
 * object has allBank false and bankID null.
 */
package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_BankServ1002 extends IPFather {

	private static final long serialVersionUID = 627310184491148439L;

	private boolean allBank;
	private String bankID;

	public boolean isAllBank() {
		return allBank;
	}

	public void setAllBank(boolean allBank) {
		this.allBank = allBank;
	}

	public String getBankID() {
		return bankID;
	}

	public void setBankID(String bankID) {
		this.bankID = bankID;
	}
}
