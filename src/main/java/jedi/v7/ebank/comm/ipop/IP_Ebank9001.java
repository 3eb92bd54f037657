/*
 * Request type carrying one AutoLoginUser, stored by reference and null until setUser is called.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.ebank.comm.AutoLoginUser;

public class IP_Ebank9001 extends EbankIPFather {

	private static final long serialVersionUID = -8485286006732551054L;
	
	private AutoLoginUser user;

	public AutoLoginUser getUser() {
		return user;
	}

	public void setUser(AutoLoginUser user) {
		this.user = user;
	}

}
