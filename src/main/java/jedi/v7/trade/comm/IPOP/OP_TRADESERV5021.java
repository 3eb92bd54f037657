/*
 * Holds InstrumentsAccountCfg data on an OPFather built from the given IPFather, as a single
 * entry, an array of entries, or both.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.InstrumentsAccountCfg;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5021 extends OPFather {

	private static final long serialVersionUID = -6847260630730981792L;

	public OP_TRADESERV5021(IPFather father) {
		super(father);
	}

	/**
	 * Kept separately from instrumentAccountCfgVec; the class never copies the single entry into
	 * the array or the reverse.
	 */
	private InstrumentsAccountCfg instrumentAccountCfg;
	/**
	 * Null until its setter is called. The array is stored by reference, so a caller that reuses
	 * it after setting it also changes what getInstrumentAccountCfgVec returns.
	 */
	private InstrumentsAccountCfg[] instrumentAccountCfgVec;

	public InstrumentsAccountCfg getInstrumentAccountCfg() {
		return instrumentAccountCfg;
	}

	public void setInstrumentAccountCfg(InstrumentsAccountCfg instrumentAccountCfg) {
		this.instrumentAccountCfg = instrumentAccountCfg;
	}

	public InstrumentsAccountCfg[] getInstrumentAccountCfgVec() {
		return instrumentAccountCfgVec;
	}

	public void setInstrumentAccountCfgVec(InstrumentsAccountCfg[] instrumentAccountCfgVec) {
		this.instrumentAccountCfgVec = instrumentAccountCfgVec;
	}
}
