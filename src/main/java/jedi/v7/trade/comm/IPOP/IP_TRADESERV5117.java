/*
 * Bundles a request tied to one ticket: an account ID with its digist and aeid, an instrument
 * name, lots, price, a market price gap, the ticket in toCloseTicket, an int pay type, and three
 * personInfo strings for address, phone and user comment. Values are stored as given with no
 * checks; numbers start at 0 and strings at null.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5117 extends IPFather {

	private static final long serialVersionUID = -5457741985037385983L;

	private long accountID;
	private String accountDigist;
	private String aeid;
	private String instrumentName;
	private double lots;
	private double price;
	private int mktPriceGap;
	/**
	 * A single long, not a list as in IP_TRADESERV5101, so this request names at most one ticket;
	 * it reads 0 until set.
	 */
	private long toCloseTicket;
	private int payType;
	/**
	 * The underscore carries into the accessors, such as getPersonInfo_address, so bean-style
	 * mapping sees the properties personInfo_address, personInfo_phone and personInfo_userComment.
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

	public String getInstrumentName() {
		return instrumentName;
	}

	public void setInstrumentName(String instrumentName) {
		this.instrumentName = instrumentName;
	}

	public double getLots() {
		return lots;
	}

	public void setLots(double lots) {
		this.lots = lots;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getMktPriceGap() {
		return mktPriceGap;
	}

	public void setMktPriceGap(int mktPriceGap) {
		this.mktPriceGap = mktPriceGap;
	}

	public long getToCloseTicket() {
		return toCloseTicket;
	}

	public void setToCloseTicket(long toCloseTicket) {
		this.toCloseTicket = toCloseTicket;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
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
