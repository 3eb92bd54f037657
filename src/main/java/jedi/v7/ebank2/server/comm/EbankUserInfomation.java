/*
 * Serializable holder for two strings, a bank name and an abcCustNo value, each null until set;
 * the fixed serialization version keeps saved forms readable across compatible rebuilds.
 */
package jedi.v7.ebank2.server.comm;

import java.io.Serializable;

public class EbankUserInfomation implements Serializable {

	private static final long serialVersionUID = -7437609704652090607L;

	private String bankName;
	private String abcCustNo;

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getAbcCustNo() {
		return abcCustNo;
	}

	public void setAbcCustNo(String abcCustNo) {
		this.abcCustNo = abcCustNo;
	}
}
