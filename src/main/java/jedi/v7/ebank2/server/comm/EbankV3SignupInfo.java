/*
 * Serializable holder for an int status plus user name, bank name and bank account number strings;
 * the fields are set and read back without checks.
 */
package jedi.v7.ebank2.server.comm;

import java.io.Serializable;

public class EbankV3SignupInfo implements Serializable {

	private static final long serialVersionUID = -823517425936164284L;

	/**
	 * Defaults to 0, so an unset status reads the same as a status of 0.
	 */
	private int status;
	private String userName;
	private String bankName;
	private String bankAcctNo;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankAcctNo() {
		return bankAcctNo;
	}

	public void setBankAcctNo(String bankAcctNo) {
		this.bankAcctNo = bankAcctNo;
	}
}
