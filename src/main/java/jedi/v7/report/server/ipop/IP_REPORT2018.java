/*
 * Report request combining a type code, one account, a trade-day range held as strings, a set of
 * table keys and an array of stream type codes. The class neither parses nor checks anything, so a
 * malformed or inverted day range passes through unchanged.
 */
package jedi.v7.report.server.ipop;

import java.util.HashSet;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_REPORT2018 extends IPFather {

	private static final long serialVersionUID = -6571003293437952072L;

	private int type;
	private long account;
	private String fromTradeDay;
	private String toTradeDay;
	/**
	 * A raw set whose element type this class does not fix, so sender and reader must agree on it.
	 */
	private HashSet tableSet;
	private int[] accountStreamTypes;

	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public long getAccount() { return account; }
	public void setAccount(long account) { this.account = account; }
	public String getFromTradeDay() { return fromTradeDay; }
	public void setFromTradeDay(String fromTradeDay) { this.fromTradeDay = fromTradeDay; }
	public String getToTradeDay() { return toTradeDay; }
	public void setToTradeDay(String toTradeDay) { this.toTradeDay = toTradeDay; }
	public HashSet getTableSet() { return tableSet; }
	public void setTableSet(HashSet tableSet) { this.tableSet = tableSet; }
	public int[] getAccountStreamTypes() { return accountStreamTypes; }
	/**
	 * Stores the caller's array itself, so later writes to that array change this request until it
	 * is serialized.
	 */
	public void setAccountStreamTypes(int[] accountStreamTypes) { this.accountStreamTypes = accountStreamTypes; }
}
