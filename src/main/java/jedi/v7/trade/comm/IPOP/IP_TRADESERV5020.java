/*
 * Holds a group name, an instrument name and a toQueryAll flag side by side. Nothing here checks
 * them against each other, so the flag defaults to false and both names to null until set.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5020 extends IPFather {

	private static final long serialVersionUID = 121260113149596751L;

	private String groupName;
	private String instrumentName;
	private boolean toQueryAll;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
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
