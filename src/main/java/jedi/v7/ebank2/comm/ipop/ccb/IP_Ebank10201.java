/*
 * Request object on EbankIPFather holding an account, a certificate type and number, a name, a
 * bank account string, a ccb flag and a contact name, phone and address; all fields default to
 * null, 0 or false.
 */
package jedi.v7.ebank2.comm.ipop.ccb;

import jedi.v7.ebank2.comm.EbankIPFather;

public class IP_Ebank10201 extends EbankIPFather {

	private static final long serialVersionUID = -8846684526806337972L;

	private long account;
	/**
	 * Held as a plain string, with no check on its value.
	 */
	private String certType;
	private String certNo;
	private String name;
	private String bankAccount;
	/**
	 * The accessors for this flag are isCCB and setCCB; it is false until set.
	 */
	private boolean ccb;
	private String contactName;
	/**
	 * Text, so leading zeros and a plus sign in phone numbers are kept.
	 */
	private String phoneNo;
	private String address;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public String getCertType() {
		return certType;
	}

	public void setCertType(String certType) {
		this.certType = certType;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public boolean isCCB() {
		return ccb;
	}

	public void setCCB(boolean ccb) {
		this.ccb = ccb;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
