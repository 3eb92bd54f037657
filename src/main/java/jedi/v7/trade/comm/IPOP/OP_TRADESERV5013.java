/*
 * Holds an Instrument array on an OPFather that is built from the IPFather passed to the
 * constructor.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5013 extends OPFather {

	private static final long serialVersionUID = -2193413850132898537L;

	public OP_TRADESERV5013(IPFather father) {
		super(father);
	}

	/**
	 * Null until setInstrumentVec runs; the setter keeps the caller's own array and does not copy
	 * it.
	 */
	private Instrument[] instrumentVec;

	public Instrument[] getInstrumentVec() {
		return instrumentVec;
	}

	public void setInstrumentVec(Instrument[] instrumentVec) {
		this.instrumentVec = instrumentVec;
	}
}
