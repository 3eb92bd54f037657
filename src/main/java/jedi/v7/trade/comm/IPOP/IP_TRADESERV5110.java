/*
 * Carries an aeid, the old password in a field named oldPasswordDig, a newPassword string and an
 * int pwdType. The class stores each value as given; it neither compares the old value with the
 * new one nor checks pwdType's range.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5110 extends IPFather {

	private static final long serialVersionUID = -8709860724837825630L;

	private String aeid;
	private String oldPasswordDig;
	private String newPassword;
	private int pwdType;

	public String getAeid() {
		return aeid;
	}

	public void setAeid(String aeid) {
		this.aeid = aeid;
	}

	public String getOldPasswordDig() {
		return oldPasswordDig;
	}

	public void setOldPasswordDig(String oldPasswordDig) {
		this.oldPasswordDig = oldPasswordDig;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public int getPwdType() {
		return pwdType;
	}

	public void setPwdType(int pwdType) {
		this.pwdType = pwdType;
	}
}
