/*
 * Request type pairing an EbankCIBRequest with a password string, both stored by reference as
 * given.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.ebank.comm.struct.EbankCIBRequest;

public class IP_Ebank3011 extends EbankIPFather {

	private static final long serialVersionUID = 1126975936184747189L;

	/**
	 * Both fields stay null until their setters run.
	 */
	private EbankCIBRequest userRequest;
	
	/**
	 * Kept as a plain String with no check on its content.
	 */
	private String password;

	public EbankCIBRequest getUserRequest() {
		return userRequest;
	}

	public void setUserRequest(EbankCIBRequest userRequest) {
		this.userRequest = userRequest;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
