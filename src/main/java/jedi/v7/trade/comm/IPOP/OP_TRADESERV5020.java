/*
 * Holds InstrumentsGroupCfg data on an OPFather built from the given IPFather, as either one
 * entry, an array of entries, or both.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5020 extends OPFather {

	private static final long serialVersionUID = 3216924401876159354L;

	public OP_TRADESERV5020(IPFather father) {
		super(father);
	}

	/**
	 * Independent of instrumentGroupCfgVec: setting one field never fills or clears the other.
	 */
	private InstrumentsGroupCfg instrumentGroupCfg;
	/**
	 * Null until setInstrumentGroupCfgVec runs. Readers cannot infer it from the single entry, so
	 * each field must be null-checked on its own.
	 */
	private InstrumentsGroupCfg[] instrumentGroupCfgVec;

	public InstrumentsGroupCfg getInstrumentGroupCfg() {
		return instrumentGroupCfg;
	}

	public void setInstrumentGroupCfg(InstrumentsGroupCfg instrumentGroupCfg) {
		this.instrumentGroupCfg = instrumentGroupCfg;
	}

	public InstrumentsGroupCfg[] getInstrumentGroupCfgVec() {
		return instrumentGroupCfgVec;
	}

	public void setInstrumentGroupCfgVec(InstrumentsGroupCfg[] instrumentGroupCfgVec) {
		this.instrumentGroupCfgVec = instrumentGroupCfgVec;
	}
}
