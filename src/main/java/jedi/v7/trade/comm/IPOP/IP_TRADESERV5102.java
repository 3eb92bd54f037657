/*
 * Names an account ID with its digist and aeid, an instrument, and two ticket lists,
 * ticketsToClose and antiTickets. Both lists start empty, have no setters and only grow through
 * their add methods. Their getters return the live lists, so outside edits change the request.
 */
package jedi.v7.trade.comm.IPOP;

import java.util.ArrayList;
import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5102 extends IPFather {

	private static final long serialVersionUID = 5353843601447610062L;

	private long accountID;
	private String accountDigist;
	private String aeid;
	private String instrument;
	private ArrayList<Long> ticketsToClose = new ArrayList<Long>();
	private ArrayList<Long> antiTickets = new ArrayList<Long>();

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

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public ArrayList<Long> getTicketsToClose() {
		return ticketsToClose;
	}

	public void addTicketsToClose(long ticket) {
		ticketsToClose.add(ticket);
	}

	public ArrayList<Long> getAntiTickets() {
		return antiTickets;
	}

	/**
	 * Boxes the ticket to Long and appends it, keeping duplicates and call order, independently of
	 * ticketsToClose.
	 */
	public void addAntiTickets(long ticket) {
		antiTickets.add(ticket);
	}
}
