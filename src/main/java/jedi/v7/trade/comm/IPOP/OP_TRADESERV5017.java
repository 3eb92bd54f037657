/*
 * Holds a GroupConfig array on an OPFather that is created from the supplied IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5017 extends OPFather {

	private static final long serialVersionUID = 1008619413832007742L;

	public OP_TRADESERV5017(IPFather father) {
		super(father);
	}

	/**
	 * Null until set; the caller's array is stored by reference, so later edits to its elements
	 * show through the getter.
	 */
	private GroupConfig[] groupConfigVec;

	public GroupConfig[] getGroupConfigVec() {
		return groupConfigVec;
	}

	public void setGroupConfigVec(GroupConfig[] groupConfigVec) {
		this.groupConfigVec = groupConfigVec;
	}
}
