/*
 * Request object on EbankIPFather carrying only a long account number that starts at 0.
 */
package jedi.v7.ebank2.comm.ipop.allinpay;

import jedi.v7.ebank2.comm.EbankIPFather;

public class IP_Ebank30303 extends EbankIPFather {

	private static final long serialVersionUID = -617973232312531711L;

	private long account;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}
}
