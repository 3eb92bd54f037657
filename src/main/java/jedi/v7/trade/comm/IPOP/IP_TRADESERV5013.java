/*
 * Carries a single instrument name. The setter keeps whatever string it is given, null included,
 * and the field is null until set.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5013 extends IPFather {

	private static final long serialVersionUID = -5644520082863003440L;

	private String instrumentName;

	public String getInstrumentName() {
		return instrumentName;
	}

	public void setInstrumentName(String instrumentName) {
		this.instrumentName = instrumentName;
	}
}
