/*
 * Request object on EbankIPFather whose only payload is a long account number, 0 until set.
 */
package jedi.v7.ebank2.comm.ipop.aip;

import jedi.v7.ebank2.comm.EbankIPFather;

public class IP_Ebank31001 extends EbankIPFather {

	private static final long serialVersionUID = 1500879384926522806L;

	private long account;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}
}
