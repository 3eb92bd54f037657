/*
 * Serializable request input with a stream ID, bank ID, aeid, password and account, an amount with
 * a comment, and an open string map for extra entries.
 */
package jedi.v7.bankserver.comm.ipop.client;

import java.util.HashMap;
import java.util.Map;
import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_BankServ2011 extends IPFather {

	private static final long serialVersionUID = 3162759685308531031L;

	private long streamID;
	private String bankID;
	private String aeid;
	private String password;
	private long account;
	/**
	 * The setter stores any double exactly as given, zero and negative values included, so any
	 * check on the amount has to happen before it is set.
	 */
	private double amount;
	private String comment;
	private Map<String, String> otherInfo = new HashMap<String, String>();

	public long getStreamID() {
		return streamID;
	}

	public void setStreamID(long streamID) {
		this.streamID = streamID;
	}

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

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Map<String, String> getOtherInfo() {
		return otherInfo;
	}

	/**
	 * Adds or overwrites one key of the map created with the object; the whole map is reached
	 * through getOtherInfo.
	 */
	public void setOtherInfo(String key, String value) {
		otherInfo.put(key, value);
	}
}
