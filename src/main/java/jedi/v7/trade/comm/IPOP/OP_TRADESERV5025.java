/*
 * Holds a TOrders4CFD array on an OPFather that is built from the given IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5025 extends OPFather {

	private static final long serialVersionUID = -886833235634103973L;

	public OP_TRADESERV5025(IPFather father) {
		super(father);
	}

	/**
	 * Named orders4CFDVec here but order4CFDVec in OP_TRADESERV5041, so the getter names differ
	 * between the two classes. It is null until set.
	 */
	private TOrders4CFD[] orders4CFDVec;

	public TOrders4CFD[] getOrders4CFDVec() {
		return orders4CFDVec;
	}

	public void setOrders4CFDVec(TOrders4CFD[] orders4CFDVec) {
		this.orders4CFDVec = orders4CFDVec;
	}
}
