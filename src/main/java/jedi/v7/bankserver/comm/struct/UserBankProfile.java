/*
 * Serializable record of a user's bank binding: user name, bank ID, certificate type and number,
 * account number, name and type, an int state code and two reserve strings. The three isState
 * methods compare the state code against private constants, so callers test state through them
 * rather than comparing raw numbers.
 */
package jedi.v7.bankserver.comm.struct;

import java.io.Serializable;

public class UserBankProfile implements Serializable {

	private static final long serialVersionUID = -6651694943608406236L;

	/**
	 * A new profile starts with state 0, so isStateNone returns true until setState changes it.
	 */
	private static final int STATE_NONE = 0;
	private static final int STATE_DONE = 1;
	private static final int STATE_DOING = 2;

	private String userName;
	private String bankID;
	private int certType;
	private String certNo;
	private String bankAcctNo;
	private String bankAcctName;
	private String bankAcctType;
	private int state;
	private String reserve1;
	private String reserve2;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getBankID() {
		return bankID;
	}

	public void setBankID(String bankID) {
		this.bankID = bankID;
	}

	public int getCertType() {
		return certType;
	}

	public void setCertType(int certType) {
		this.certType = certType;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public String getBankAcctNo() {
		return bankAcctNo;
	}

	public void setBankAcctNo(String bankAcctNo) {
		this.bankAcctNo = bankAcctNo;
	}

	public String getBankAcctName() {
		return bankAcctName;
	}

	public void setBankAcctName(String bankAcctName) {
		this.bankAcctName = bankAcctName;
	}

	public String getBankAcctType() {
		return bankAcctType;
	}

	public void setBankAcctType(String bankAcctType) {
		this.bankAcctType = bankAcctType;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getReserve1() {
		return reserve1;
	}

	public void setReserve1(String reserve1) {
		this.reserve1 = reserve1;
	}

	public String getReserve2() {
		return reserve2;
	}

	public void setReserve2(String reserve2) {
		this.reserve2 = reserve2;
	}

	/**
	 * Each check is an exact match; a state outside 0, 1 and 2 makes all three return false, since
	 * setState stores any int unchecked. For example, setState(5) leaves isStateNone, isStateDone
	 * and isStateDoing all false.
	 */
	public boolean isStateNone() {
		return state == STATE_NONE;
	}

	public boolean isStateDone() {
		return state == STATE_DONE;
	}

	public boolean isStateDoing() {
		return state == STATE_DOING;
	}
}
