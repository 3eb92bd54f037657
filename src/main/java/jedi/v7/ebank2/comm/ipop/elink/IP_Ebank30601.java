/*
 * Request object on EbankIPFather carrying one long account number, 0 until setAccount runs.
 */
package jedi.v7.ebank2.comm.ipop.elink;

import jedi.v7.ebank2.comm.EbankIPFather;

public class IP_Ebank30601 extends EbankIPFather {

	private static final long serialVersionUID = 3429151445451739773L;

	private long account;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}
}
