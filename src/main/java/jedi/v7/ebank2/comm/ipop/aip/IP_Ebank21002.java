/*
 * Request object on EbankIPFather carrying an account, a double amount, a comment and a password,
 * each left null or zero until set.
 */
package jedi.v7.ebank2.comm.ipop.aip;

import jedi.v7.ebank2.comm.EbankIPFather;

public class IP_Ebank21002 extends EbankIPFather {

	private static final long serialVersionUID = -7454253699620307325L;

	private long account;
	/**
	 * As a double, an amount such as 0.1 is stored as a binary approximation.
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
