/*
 * Request type wrapping one EbankAbchinaRequest; the setter keeps the reference it is given, so
 * later changes to that object show here.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.ebank.comm.struct.EbankAbchinaRequest;

public class IP_Ebank3001 extends EbankIPFather {

	private static final long serialVersionUID = -7127604748400812305L;
	
	private EbankAbchinaRequest userRequest;

	public EbankAbchinaRequest getUserRequest() {
		return userRequest;
	}

	public void setUserRequest(EbankAbchinaRequest userRequest) {
		this.userRequest = userRequest;
	}

}
