/*
 * Serializable record of one bank order: a long orderID, a bank ID, a type string, an int state, a
 * double amount, an order time and a deposit URL. Each field has a plain getter and setter with no
 * checks, so numbers read 0 and objects null until set.
 */
package jedi.v7.bankserver.comm.struct;

import java.io.Serializable;
import java.util.Date;

public class ClientBankOrder implements Serializable {

	private static final long serialVersionUID = 2221564248897836341L;

	private long orderID;
	private String bankID;
	private String type;
	private int state;
	private double amount;
	/**
	 * The Date is stored and returned by reference, so mutating the object from getOrderTime
	 * changes this order's time too.
	 */
	private Date orderTime;
	private String depositUrl;

	public long getOrderID() {
		return orderID;
	}

	public void setOrderID(long orderID) {
		this.orderID = orderID;
	}

	public String getBankID() {
		return bankID;
	}

	public void setBankID(String bankID) {
		this.bankID = bankID;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public Date getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(Date orderTime) {
		this.orderTime = orderTime;
	}

	public String getDepositUrl() {
		return depositUrl;
	}

	public void setDepositUrl(String depositUrl) {
		this.depositUrl = depositUrl;
	}
}
