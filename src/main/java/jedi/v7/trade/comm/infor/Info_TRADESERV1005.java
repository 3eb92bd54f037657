/*
 * Holds a changed attribute ID together with account, aeid, group and instrument fields in an
 * InforFather subclass.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1005 extends InforFather {

	private static final long serialVersionUID = -6507450344745903774L;

	/**
	 * Each of the five fields is set on its own, with no ordering or cross-checks.
	 */
	private int changedAttrID;
	/**
	 * The numeric fields default to 0 and the String fields to null, so an unset field reads as 0
	 * or null rather than failing.
	 */
	private long accountID;
	private String aeid;
	private String groupName;
	private String instrumentName;

	public int getChangedAttrID() { return changedAttrID; }
	public void setChangedAttrID(int changedAttrID) { this.changedAttrID = changedAttrID; }
	public long getAccountID() { return accountID; }
	public void setAccountID(long accountID) { this.accountID = accountID; }
	public String getAeid() { return aeid; }
	public void setAeid(String aeid) { this.aeid = aeid; }
	public String getGroupName() { return groupName; }
	public void setGroupName(String groupName) { this.groupName = groupName; }
	public String getInstrumentName() { return instrumentName; }
	public void setInstrumentName(String instrumentName) { this.instrumentName = instrumentName; }
}
