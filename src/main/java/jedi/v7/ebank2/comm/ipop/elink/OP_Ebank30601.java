/*
 * Extends EbankOPFather with one settable ElinkUserInfomation. The constructor forwards the
 * EbankIPFather to super, and userInfo stays null until setUserInfo is called. The getter returns
 * that same reference.
 */
package jedi.v7.ebank2.comm.ipop.elink;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;
import jedi.v7.ebank2.server.comm.elink.ElinkUserInfomation;

public class OP_Ebank30601 extends EbankOPFather {

	private static final long serialVersionUID = 3178298678082580173L;

	public OP_Ebank30601(EbankIPFather father) {
		super(father);
	}

	private ElinkUserInfomation userInfo;

	public ElinkUserInfomation getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(ElinkUserInfomation userInfo) {
		this.userInfo = userInfo;
	}

}
