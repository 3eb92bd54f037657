/*
 * Serializable bean for one withdrawal request from an account. It holds an int type, an amount
 * with its currency, the receiving bank details and a free-text description. All ten fields are
 * stored and returned as given, and nothing here checks that the amount is positive or that the
 * bank fields are filled.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class WithdrawApplication implements Serializable {

	private static final long serialVersionUID = -6401092365130306283L;

	private long account;
	private int type;
	/**
	 * amount is a double, so a decimal such as 0.1 is held in binary floating point and may not be
	 * exact; currency is a separate string, and nothing ties it to the account's currency.
	 */
	private double amount;
	private String currency;
	private String accountName;
	private String bankAccount;
	private String bankName;
	private String bankAddress;
	private String internationalCode;
	private String description;

	public long getAccount() { return account; }
	public void setAccount(long account) { this.account = account; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public double getAmount() { return amount; }
	public void setAmount(double amount) { this.amount = amount; }
	public String getCurrency() { return currency; }
	public void setCurrency(String currency) { this.currency = currency; }
	public String getAccountName() { return accountName; }
	public void setAccountName(String accountName) { this.accountName = accountName; }
	public String getBankAccount() { return bankAccount; }
	public void setBankAccount(String bankAccount) { this.bankAccount = bankAccount; }
	public String getBankName() { return bankName; }
	public void setBankName(String bankName) { this.bankName = bankName; }
	public String getBankAddress() { return bankAddress; }
	public void setBankAddress(String bankAddress) { this.bankAddress = bankAddress; }
	public String getInternationalCode() { return internationalCode; }
	public void setInternationalCode(String internationalCode) { this.internationalCode = internationalCode; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
}
