/*
 * Extends EbankOPFather with one settable AllinpayUserInfomation. The constructor forwards the
 * EbankIPFather to super, and userInfo stays null until setUserInfo is called. The getter returns
 * that same reference unchanged.
 */
package jedi.v7.ebank2.comm.ipop.allinpay;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;
import jedi.v7.ebank2.server.comm.allinpay.AllinpayUserInfomation;

public class OP_Ebank30303 extends EbankOPFather {

	private static final long serialVersionUID = -2622054932719785682L;

	public OP_Ebank30303(EbankIPFather father) {
		super(father);
	}

	private AllinpayUserInfomation userInfo;

	public AllinpayUserInfomation getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(AllinpayUserInfomation userInfo) {
		this.userInfo = userInfo;
	}

}
