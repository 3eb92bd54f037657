/*
 * Names an order by account number and orderId. Note the lower-case d: the accessors are
 * getOrderId and setOrderId, unlike getOrderID elsewhere.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5122 extends IPFather {

	private static final long serialVersionUID = -5283145309296051171L;

	private long account;
	private long orderId;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public long getOrderId() {
		return orderId;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}
}
