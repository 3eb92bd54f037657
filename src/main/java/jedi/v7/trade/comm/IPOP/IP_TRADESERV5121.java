/*
 * Carries a ticket number for an account, with its digist and aeid, plus three personInfo strings
 * for address, phone and user comment. All are stored as given, and the ticket and account read 0
 * until set.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5121 extends IPFather {

	private static final long serialVersionUID = -2108476299948947416L;

	private long accountID;
	private String accountDigist;
	private String aeid;
	/**
	 * Named ticket here, where IP_TRADESERV5117 uses toCloseTicket, so code mapping one class onto
	 * the other must rename it.
	 */
	private long ticket;
	/**
	 * The accessors keep the underscore, as in getPersonInfo_address, matching the personInfo
	 * fields of IP_TRADESERV5117.
	 */
	private String personInfo_address;
	private String personInfo_phone;
	private String personInfo_userComment;

	public long getAccountID() {
		return accountID;
	}

	public void setAccountID(long accountID) {
		this.accountID = accountID;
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

	public long getTicket() {
		return ticket;
	}

	public void setTicket(long ticket) {
		this.ticket = ticket;
	}

	public String getPersonInfo_address() {
		return personInfo_address;
	}

	public void setPersonInfo_address(String personInfo_address) {
		this.personInfo_address = personInfo_address;
	}

	public String getPersonInfo_phone() {
		return personInfo_phone;
	}

	public void setPersonInfo_phone(String personInfo_phone) {
		this.personInfo_phone = personInfo_phone;
	}

	public String getPersonInfo_userComment() {
		return personInfo_userComment;
	}

	public void setPersonInfo_userComment(String personInfo_userComment) {
		this.personInfo_userComment = personInfo_userComment;
	}
}
