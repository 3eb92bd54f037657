/*
 * Carries a single group name, stored as given and null until a caller sets it.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5017 extends IPFather {

	private static final long serialVersionUID = -6957556266751424893L;

	private String groupName;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
