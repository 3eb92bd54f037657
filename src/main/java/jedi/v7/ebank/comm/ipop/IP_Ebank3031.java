/*
 * Request type pairing an EbankHXBRequest with a password string, both stored by reference as
 * given.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.ebank.comm.struct.EbankHXBRequest;

public class IP_Ebank3031 extends EbankIPFather {

	private static final long serialVersionUID = 2982168147316659034L;

	/**
	 * Both fields stay null until their setters run.
	 */
	private EbankHXBRequest userRequest;

	/**
	 * Kept as a plain String with no check on its content.
	 */
	private String password;
	
	public EbankHXBRequest getUserRequest() {
		return userRequest;
	}

	public void setUserRequest(EbankHXBRequest userRequest) {
		this.userRequest = userRequest;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
