/*
 * Serializable tree node: an account, a user name, a parent IB node and a raw list of child nodes
 * that starts empty.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;
import java.util.ArrayList;

public class IBACTreeNode implements Serializable {

	private static final long serialVersionUID = -2658483837006585749L;

	/**
	 * account is a boxed Long and may be null, unlike the primitive account IDs elsewhere.
	 */
	private Long account;
	private String userName;
	private IBACTreeNode IB;
	private ArrayList clientList = new ArrayList();

	public Long getAccount() { return account; }
	public void setAccount(Long account) { this.account = account; }
	public void setUserName(String userName) { this.userName = userName; }
	public IBACTreeNode getIB() { return IB; }
	public void setIB(IBACTreeNode IB) { this.IB = IB; }
	public ArrayList getClientList() { return clientList; }

	/**
	 * Appends only to this node's list and does not set the child's IB link, so callers must set
	 * both sides themselves.
	 */
	public void addClient(IBACTreeNode client) { clientList.add(client); }
}
