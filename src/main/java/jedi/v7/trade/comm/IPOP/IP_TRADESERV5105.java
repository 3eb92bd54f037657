/*
 * Identifies one order by orderID, along with the account, its digist and aeid. The account number
 * sits in a field named account and is read by getAccount, not accountID as in several other
 * requests here.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5105 extends IPFather {

	private static final long serialVersionUID = -2701298375905062337L;

	private long account;
	private String accountDigist;
	private String aeid;
	private long orderID;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public String getAccountDigist() {
		return accountDigist;
	}

	public void setAccountDigist(String accountDigist) {
		this.accountDigist = accountDigist;
	}

	public String getAeid() {
		return aeid;
	}

	public void setAeid(String aeid) {
		this.aeid = aeid;
	}

	public long getOrderID() {
		return orderID;
	}

	public void setOrderID(long orderID) {
		this.orderID = orderID;
	}
}
