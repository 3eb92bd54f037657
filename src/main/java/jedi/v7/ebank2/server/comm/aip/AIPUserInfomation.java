/*
 * Serializable holder for an int status, a name, a bank name and a bank number, each set and read
 * back unchanged.
 */
package jedi.v7.ebank2.server.comm.aip;

import java.io.Serializable;

public class AIPUserInfomation implements Serializable {

	private static final long serialVersionUID = -8988324955339640199L;

	/**
	 * Starts at 0, so an unset status reads as 0.
	 */
	private int status;
	private String name;
	private String bankName;
	private String bankNo;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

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

	public String getBankNo() {
		return bankNo;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}
}
