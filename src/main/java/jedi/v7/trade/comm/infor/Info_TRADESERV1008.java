/*
 * Holds an account number and an attribute ID in an InforFather subclass.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1008 extends InforFather {

	private static final long serialVersionUID = -7266084029934022131L;

	/**
	 * Named account, not accountID as in the other Info classes, so its accessors are getAccount
	 * and setAccount. It defaults to 0.
	 */
	private long account;
	private int attrID;

	public long getAccount() { return account; }
	public void setAccount(long account) { this.account = account; }
	public int getAttrID() { return attrID; }
	public void setAttrID(int attrID) { this.attrID = attrID; }
}
