/*
 * Request object on EbankIPFather that carries an account, login fields, a currency, a double
 * amount and a comment, bank customer data, an int inOutStart, a date kept as text, a bank name
 * and a second account as text; the setters store values as given, with no checks.
 */
package jedi.v7.ebank.comm.ipop;

public class IP_Ebank3035 extends EbankIPFather {

	private static final long serialVersionUID = -8194295147910833263L;

	private long account;
	private String aeid;
	private String password;
	private String currency;
	/**
	 * A double, so values like 0.1 are read back as binary approximations.
	 */
	private double amount;
	private String comment;
	private String bankCustName;
	private String bankCustNo;
	private String userName;
	/**
	 * Defaults to 0 when never set, so callers cannot distinguish unset from 0.
	 */
	private int inOutStart;
	private String personName;
	/**
	 * Kept as free text; no date format is parsed or enforced here.
	 */
	private String amoutDate;
	private String bankName;
	/**
	 * Text, unlike the long account field above, so leading zeros and non-digit characters
	 * survive.
	 */
	private String outAccount;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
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

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getBankCustName() {
		return bankCustName;
	}

	public void setBankCustName(String bankCustName) {
		this.bankCustName = bankCustName;
	}

	public String getBankCustNo() {
		return bankCustNo;
	}

	public void setBankCustNo(String bankCustNo) {
		this.bankCustNo = bankCustNo;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getInOutStart() {
		return inOutStart;
	}

	public void setInOutStart(int inOutStart) {
		this.inOutStart = inOutStart;
	}

	public String getPersonName() {
		return personName;
	}

	public void setPersonName(String personName) {
		this.personName = personName;
	}

	public String getAmoutDate() {
		return amoutDate;
	}

	public void setAmoutDate(String amoutDate) {
		this.amoutDate = amoutDate;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getOutAccount() {
		return outAccount;
	}

	public void setOutAccount(String outAccount) {
		this.outAccount = outAccount;
	}
}
