/*
 * Request object on EbankIPFather carrying an account, an aeid, a double money amount, a bank
 * name, account number, account name and address, a comment and a password; the getters return
 * exactly what the setters stored.
 */
package jedi.v7.ebank2.comm.ipop.allinpay;

import jedi.v7.ebank2.comm.EbankIPFather;

public class IP_Ebank20303 extends EbankIPFather {

	private static final long serialVersionUID = -2687183565652809843L;

	/**
	 * Defaults to 0, which is indistinguishable from an explicit account 0.
	 */
	private long account;
	private String aeid;
	/**
	 * A double, so amounts like 0.1 are held only approximately in binary.
	 */
	private double money;
	private String bankName;
	/**
	 * Text rather than a number, so leading zeros in the bank account number survive.
	 */
	private String bankAcctNo;
	private String bankAcctName;
	private String bankAddress;
	private String comment;
	private String password;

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

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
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

	public String getBankAcctName() {
		return bankAcctName;
	}

	public void setBankAcctName(String bankAcctName) {
		this.bankAcctName = bankAcctName;
	}

	public String getBankAddress() {
		return bankAddress;
	}

	public void setBankAddress(String bankAddress) {
		this.bankAddress = bankAddress;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
