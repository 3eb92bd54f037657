/*
 * Serializable request input with the stream ID, bank ID, aeid, password and account as plain
 * fields, plus a string map for extra entries that starts empty.
 */
package jedi.v7.bankserver.comm.ipop.client;

import java.util.HashMap;
import java.util.Map;
import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_BankServ1004 extends IPFather {

	private static final long serialVersionUID = 6659549723822668316L;

	private long streamID;
	private String bankID;
	private String aeid;
	private String password;
	private long account;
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

	public Map<String, String> getOtherInfo() {
		return otherInfo;
	}

	/**
	 * Puts one entry into the map, replacing any earlier value under the same key; getOtherInfo
	 * returns that same map.
	 */
	public void setOtherInfo(String key, String value) {
		otherInfo.put(key, value);
	}
}
