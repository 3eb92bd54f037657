/*
 * Request object on EbankIPFather carrying an account, an aeid, a double amount, a comment and a
 * password, each null or zero until its setter runs.
 */
package jedi.v7.ebank2.comm.ipop.tenpay;

import jedi.v7.ebank2.comm.EbankIPFather;

public class IP_Ebank21103 extends EbankIPFather {

	private static final long serialVersionUID = 6218020900427621162L;

	private long account;
	private String aeid;
	/**
	 * A double, so an amount such as 0.1 is kept only approximately.
	 */
	private double amount;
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

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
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
