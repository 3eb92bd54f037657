/*
 * Names an order by account number and orderID and carries an int stopMove. All three are stored
 * unchecked, so a negative or zero stopMove passes through as is.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5108 extends IPFather {

	private static final long serialVersionUID = 1817725128557690280L;

	private long account;
	private long orderID;
	private int stopMove;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public long getOrderID() {
		return orderID;
	}

	public void setOrderID(long orderID) {
		this.orderID = orderID;
	}

	public int getStopMove() {
		return stopMove;
	}

	public void setStopMove(int stopMove) {
		this.stopMove = stopMove;
	}
}
