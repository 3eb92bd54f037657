/*
 * Request type holding two longs, requestId and account, read and written through plain accessors.
 */
package jedi.v7.ebank.comm.ipop;

public class IP_Ebank1031 extends EbankIPFather {

	private static final long serialVersionUID = -304165607686588655L;
	
	/**
	 * Primitive fields, so an unset requestId or account reads as 0, not null.
	 */
	private long requestId;
	
	private long account;

	public long getRequestId() {
		return requestId;
	}

	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	} 

}
