/*
 * Holds an account ID, an instrument name and a toQueryAll flag. The fields are independent and
 * unchecked, and they start as 0, null and false until their setters run.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5021 extends IPFather {

	private static final long serialVersionUID = 967408962510301828L;

	private long accountID;
	private String instrumentName;
	private boolean toQueryAll;

	public long getAccountID() {
		return accountID;
	}

	public void setAccountID(long accountID) {
		this.accountID = accountID;
	}

	public String getInstrumentName() {
		return instrumentName;
	}

	public void setInstrumentName(String instrumentName) {
		this.instrumentName = instrumentName;
	}

	public boolean isToQueryAll() {
		return toQueryAll;
	}

	public void setToQueryAll(boolean toQueryAll) {
		this.toQueryAll = toQueryAll;
	}
}
