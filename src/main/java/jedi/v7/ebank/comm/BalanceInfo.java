/*
 * Plain holder for an outcome: a success flag, an error code and message, an int status and a
 * double balance, all defaulting to false, null or zero.
 */
package jedi.v7.ebank.comm;

public class BalanceInfo {

	private boolean succeed;
	private String errCode;
	private String errMessage;
	private int resultStatus;
	private double balance;

	public boolean isSucceed() {
		return succeed;
	}

	public void setSucceed(boolean succeed) {
		this.succeed = succeed;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getErrMessage() {
		return errMessage;
	}

	public void setErrMessage(String errMessage) {
		this.errMessage = errMessage;
	}

	public int getResultStatus() {
		return resultStatus;
	}

	public void setResultStatus(int resultStatus) {
		this.resultStatus = resultStatus;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	/**
	 * getValue and setValue are aliases over the same balance field, so setValue(12.5) makes
	 * getBalance() return 12.5.
	 */
	public double getValue() {
		return balance;
	}

	public void setValue(double value) {
		this.balance = value;
	}
}
