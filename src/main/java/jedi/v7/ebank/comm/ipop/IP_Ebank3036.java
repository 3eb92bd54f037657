/*
 * Request object on EbankIPFather for a large form: an EbankHXBSign, login fields, the numeric
 * account with its name and property, a related bank account with its name, bank, bank address and
 * code, contact data, a legal-person name, type and number, a note flag with its phone, an e-mail
 * and a zip code. Values are stored as given, and no field is checked or derived from another.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.ebank.comm.struct.EbankHXBSign;

public class IP_Ebank3036 extends EbankIPFather {

	private static final long serialVersionUID = 4922150722295038866L;

	/**
	 * Held by reference, so later changes to the sign object remain visible through getSign.
	 */
	private EbankHXBSign sign;
	private String aeid;
	private String password;
	private long account;
	private String accountName;
	/**
	 * An int code with default 0; nothing in this class limits its range.
	 */
	private int accountProp;
	/**
	 * The related account is text, not a long like account, so its exact characters are kept.
	 */
	private String relatingAcct;
	private String relatingAcctName;
	private String relatingAcctBank;
	private String relatingAcctBankAddr;
	private String relatingAcctBankCode;
	/**
	 * The contact fields from personName through addr are independent strings, each null until
	 * set.
	 */
	private String personName;
	private String officeTel;
	private String mobileTel;
	private String addr;
	private String lawName;
	/**
	 * lawType is an int code while lawNo below is text; they default to 0 and null respectively.
	 */
	private int lawType;
	private String lawNo;
	/**
	 * An int flag rather than a boolean, so any int value can be stored; unset means 0.
	 */
	private int noteFlag;
	private String notePhone;
	private String eMail;
	/**
	 * Kept as a string, so leading zeros are preserved.
	 */
	private String zipCode;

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

	public String getRelatingAcct() {
		return relatingAcct;
	}

	public void setRelatingAcct(String relatingAcct) {
		this.relatingAcct = relatingAcct;
	}

	public String getRelatingAcctName() {
		return relatingAcctName;
	}

	public void setRelatingAcctName(String relatingAcctName) {
		this.relatingAcctName = relatingAcctName;
	}

	public String getRelatingAcctBank() {
		return relatingAcctBank;
	}

	public void setRelatingAcctBank(String relatingAcctBank) {
		this.relatingAcctBank = relatingAcctBank;
	}

	public String getRelatingAcctBankAddr() {
		return relatingAcctBankAddr;
	}

	public void setRelatingAcctBankAddr(String relatingAcctBankAddr) {
		this.relatingAcctBankAddr = relatingAcctBankAddr;
	}

	public String getRelatingAcctBankCode() {
		return relatingAcctBankCode;
	}

	public void setRelatingAcctBankCode(String relatingAcctBankCode) {
		this.relatingAcctBankCode = relatingAcctBankCode;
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

	public String getLawName() {
		return lawName;
	}

	public void setLawName(String lawName) {
		this.lawName = lawName;
	}

	public int getLawType() {
		return lawType;
	}

	public void setLawType(int lawType) {
		this.lawType = lawType;
	}

	public String getLawNo() {
		return lawNo;
	}

	public void setLawNo(String lawNo) {
		this.lawNo = lawNo;
	}

	public int getNoteFlag() {
		return noteFlag;
	}

	public void setNoteFlag(int noteFlag) {
		this.noteFlag = noteFlag;
	}

	public String getNotePhone() {
		return notePhone;
	}

	public void setNotePhone(String notePhone) {
		this.notePhone = notePhone;
	}

	public String getEMail() {
		return eMail;
	}

	public void setEMail(String eMail) {
		this.eMail = eMail;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
}
