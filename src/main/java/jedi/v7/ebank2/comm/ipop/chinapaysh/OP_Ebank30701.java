/*
 * Extends EbankOPFather with one settable ChinapayshUserInfomation. The constructor forwards the
 * EbankIPFather to super, and userInfo stays null until setUserInfo is called. The getter returns
 * that same reference unchanged.
 */
package jedi.v7.ebank2.comm.ipop.chinapaysh;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;
import jedi.v7.ebank2.server.comm.chinapaysh.ChinapayshUserInfomation;

public class OP_Ebank30701 extends EbankOPFather {

	private static final long serialVersionUID = 4571208497925555051L;

	public OP_Ebank30701(EbankIPFather father) {
		super(father);
	}

	private ChinapayshUserInfomation userInfo;

	public ChinapayshUserInfomation getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(ChinapayshUserInfomation userInfo) {
		this.userInfo = userInfo;
	}

}
