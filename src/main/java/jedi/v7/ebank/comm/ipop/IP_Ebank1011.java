/*
 * Request object on EbankIPFather carrying just a long account number, which is 0 until setAccount
 * runs.
 */
package jedi.v7.ebank.comm.ipop;

public class IP_Ebank1011 extends EbankIPFather {

	private static final long serialVersionUID = 6369623833041199483L;

	private long account;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}
}
