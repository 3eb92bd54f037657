/*
 * Request object on EbankIPFather pairing an EbankHXBSign with login fields, a numeric account, an
 * account property code and contact details such as names, phones and an address; it only stores
 * the values and checks none of them.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.ebank.comm.struct.EbankHXBSign;

public class IP_Ebank3033 extends EbankIPFather {

	private static final long serialVersionUID = -1940889434665943870L;

	/**
	 * Stored by reference, so changes made to the sign object after setSign are seen through
	 * getSign.
	 */
	private EbankHXBSign sign;
	private String aeid;
	private String password;
	/**
	 * A long that defaults to 0, so an unset account reads the same as account 0.
	 */
	private long account;
	private String accountName;
	/**
	 * A plain int with default 0, so an unset property cannot be told apart from an explicit 0.
	 */
	private int accountProp;
	private String personName;
	private String officeTel;
	private String mobileTel;
	private String addr;

	public EbankHXBSign getSign() {
		return sign;
	}

	public void setSign(EbankHXBSign sign) {
		this.sign = sign;
	}

	public String getAeid() {
		return aeid;
	}

	public void setAeid(String aeid) {
		this.aeid = aeid;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public int getAccountProp() {
		return accountProp;
	}

	public void setAccountProp(int accountProp) {
		this.accountProp = accountProp;
	}

	public String getPersonName() {
		return personName;
	}

	public void setPersonName(String personName) {
		this.personName = personName;
	}

	public String getOfficeTel() {
		return officeTel;
	}

	public void setOfficeTel(String officeTel) {
		this.officeTel = officeTel;
	}

	public String getMobileTel() {
		return mobileTel;
	}

	public void setMobileTel(String mobileTel) {
		this.mobileTel = mobileTel;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}
}
