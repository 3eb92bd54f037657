/*
 * Result data built from an IPFather passed to super, holding an InstrumentType array by
 * reference. It is null until set, and its getter returns that same array, not a copy.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.InstrumentType;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5012 extends OPFather {

	private static final long serialVersionUID = 7549533823695621155L;

	public OP_TRADESERV5012(IPFather father) {
		super(father);
	}

	private InstrumentType[] instrumentTypeVec;

	public InstrumentType[] getInstrumentTypeVec() {
		return instrumentTypeVec;
	}

	public void setInstrumentTypeVec(InstrumentType[] instrumentTypeVec) {
		this.instrumentTypeVec = instrumentTypeVec;
	}
}
