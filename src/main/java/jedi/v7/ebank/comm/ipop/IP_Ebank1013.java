/*
 * Request object on EbankIPFather whose only payload is a long account number, 0 until set.
 */
package jedi.v7.ebank.comm.ipop;

public class IP_Ebank1013 extends EbankIPFather {

	private static final long serialVersionUID = -8343868191419624789L;

	private long account;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}
}
