/*
 * Request input holding a bank ID, aeid and password together with an order ID. The order ID is a
 * long that is 0 until set, and all fields have plain getters and setters.
 */
package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_BankServ2101 extends IPFather {

	private static final long serialVersionUID = -5969174229162303551L;

	private String bankID;
	private String aeid;
	private String password;
	private long orderID;

	public String getBankID() {
		return bankID;
	}

	public void setBankID(String bankID) {
		this.bankID = bankID;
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

	public long getOrderID() {
		return orderID;
	}

	public void setOrderID(long orderID) {
		this.orderID = orderID;
	}
}
