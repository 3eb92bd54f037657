/*
 * Request object on EbankIPFather carrying a single long account number that defaults to 0.
 */
package jedi.v7.ebank.comm.ipop;

public class IP_Ebank1033 extends EbankIPFather {

	private static final long serialVersionUID = 4840848157277132528L;

	private long account;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}
}
