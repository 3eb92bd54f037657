/*
 * Carries a single instrument name, stored exactly as given, null included, and null until
 * setInstrumentName is called.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5015 extends IPFather {

	private static final long serialVersionUID = -6986055372166054673L;

	private String instrumentName;

	public String getInstrumentName() {
		return instrumentName;
	}

	public void setInstrumentName(String instrumentName) {
		this.instrumentName = instrumentName;
	}
}
