/*
 * Holds a TTrade4CFD array on an OPFather that is built from the given IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5024 extends OPFather {

	private static final long serialVersionUID = 8340871376875688909L;

	public OP_TRADESERV5024(IPFather father) {
		super(father);
	}

	/**
	 * The accessor names drop the leading T of the type name. The field is null until set and is
	 * stored by reference.
	 */
	private TTrade4CFD[] trade4CFDVec;

	public TTrade4CFD[] getTrade4CFDVec() {
		return trade4CFDVec;
	}

	public void setTrade4CFDVec(TTrade4CFD[] trade4CFDVec) {
		this.trade4CFDVec = trade4CFDVec;
	}
}
