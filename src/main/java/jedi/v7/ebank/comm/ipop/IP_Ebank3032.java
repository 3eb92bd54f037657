/*
 * Request object on EbankIPFather bundling an account number with login, currency, amount, comment
 * and bank-customer fields; every string stays null and the numbers stay zero until the matching
 * setter is called, and the getters return exactly what was set.
 */
package jedi.v7.ebank.comm.ipop;

public class IP_Ebank3032 extends EbankIPFather {

	private static final long serialVersionUID = 2860368708519680905L;

	/**
	 * A numeric account, unlike the bank-side customer number, which is kept as a string in
	 * bankCustNo.
	 */
	private long account;
	private String aeid;
	private String password;
	private String currency;
	/**
	 * Held as a double, so amounts such as 0.1 are binary approximations when read back.
	 */
	private double money;
	private String comment;
	private String bankCustName;
	private String bankCustNo;
	private String userName;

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

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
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
}
