/*
 * Serializable holder for a name, a bank name and a bank account number, all strings that are null
 * until set and returned unchanged by the getters.
 */
package jedi.v7.ebank2.server.comm.chinapaysh;

import java.io.Serializable;

public class ChinapayshUserInfomation implements Serializable {

	private static final long serialVersionUID = 8875479906546712065L;

	private String name;
	private String bankName;
	private String bankAcctNo;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankAcctNo() {
		return bankAcctNo;
	}

	public void setBankAcctNo(String bankAcctNo) {
		this.bankAcctNo = bankAcctNo;
	}
}
