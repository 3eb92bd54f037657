/*
 * Pairs a password string with a WithdrawApplication. The setter keeps the caller's
 * WithdrawApplication object itself, so later changes to that object show through this request.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.WithdrawApplication;
import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5116 extends IPFather {

	private static final long serialVersionUID = -5755558951502510582L;

	private String password;
	private WithdrawApplication withdrawApplication;

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public WithdrawApplication getWithdrawApplication() {
		return withdrawApplication;
	}

	public void setWithdrawApplication(WithdrawApplication withdrawApplication) {
		this.withdrawApplication = withdrawApplication;
	}
}
