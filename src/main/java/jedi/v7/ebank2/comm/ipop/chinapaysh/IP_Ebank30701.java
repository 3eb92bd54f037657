/*
 * Request object on EbankIPFather with a single long account field that defaults to 0.
 */
package jedi.v7.ebank2.comm.ipop.chinapaysh;

import jedi.v7.ebank2.comm.EbankIPFather;

public class IP_Ebank30701 extends EbankIPFather {

	private static final long serialVersionUID = 5701422069228157550L;

	private long account;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}
}
