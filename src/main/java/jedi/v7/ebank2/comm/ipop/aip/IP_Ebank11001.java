/*
 * Request object on EbankIPFather holding a numeric account, an aeid, a bank account name and
 * number, a bank code and address, a certificate number, a password and a free-form extra string;
 * all strings are null and the account 0 until set.
 */
package jedi.v7.ebank2.comm.ipop.aip;

import jedi.v7.ebank2.comm.EbankIPFather;

public class IP_Ebank11001 extends EbankIPFather {

	private static final long serialVersionUID = 3998718088051555439L;

	private long account;
	private String aeid;
	private String bankAcctName;
	/**
	 * The bank account number is a string, unlike the long account, so leading zeros and
	 * separators are kept as given.
	 */
	private String bankAcctNo;
	private String bankCode;
	private String certNo;
	private String password;
	private String bankAddress;
	/**
	 * Free-form extra text with no structure imposed by this class.
	 */
	private String other;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public String getAeid() {
		return aeid;
	}

	public void setAeid(String aeid) {
		this.aeid = aeid;
	}

	public String getBankAcctName() {
		return bankAcctName;
	}

	public void setBankAcctName(String bankAcctName) {
		this.bankAcctName = bankAcctName;
	}

	public String getBankAcctNo() {
		return bankAcctNo;
	}

	public void setBankAcctNo(String bankAcctNo) {
		this.bankAcctNo = bankAcctNo;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getBankAddress() {
		return bankAddress;
	}

	public void setBankAddress(String bankAddress) {
		this.bankAddress = bankAddress;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}
}
