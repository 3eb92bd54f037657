/*
 * Reply type built from an IPFather that returns one AutoLoginUser.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.ebank.comm.AutoLoginUser;

public class OP_Ebank1001 extends EbankOPFather {

	private static final long serialVersionUID = -6974850445575618524L;

	public OP_Ebank1001(IPFather father) {
		super(father);
	}
	
	/**
	 * Starts null and is filled only through setUser; the getter returns the same reference.
	 */
	private AutoLoginUser user;

	public AutoLoginUser getUser() {
		return user;
	}

	public void setUser(AutoLoginUser user) {
		this.user = user;
	}

}
