/*
 * Holds one UserLogin object on an OPFather that is built from the given IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5018 extends OPFather {

	private static final long serialVersionUID = 568457189268582450L;

	public OP_TRADESERV5018(IPFather father) {
		super(father);
	}

	/**
	 * A single object, not an array; it stays null until setUserLogin is called.
	 */
	private UserLogin userLogin;

	public UserLogin getUserLogin() {
		return userLogin;
	}

	public void setUserLogin(UserLogin userLogin) {
		this.userLogin = userLogin;
	}
}
