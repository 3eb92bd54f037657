/*
 * Request object on EbankIPFather holding an account, a double amount and a comment, left 0 or
 * null until set.
 */
package jedi.v7.ebank2.comm.ipop.ccb;

import jedi.v7.ebank2.comm.EbankIPFather;

public class IP_Ebank20202 extends EbankIPFather {

	private static final long serialVersionUID = -8987820444263196252L;

	private long account;
	/**
	 * Double storage, so 0.1 is held only as a binary approximation.
	 */
	private double amount;
	private String comment;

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
}
