package jedi.v7.quoteDB.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * Request naming an instrument and a limit on how many entries come back; both stay null and 0
 * until their setters run.
 */
public class IP_QDB1004 extends IPFather {

	private static final long serialVersionUID = 2553715616749693765L;

	private String instrument;
	private int limit;

	public String getInstrument() { return instrument; }
	public void setInstrument(String instrument) { this.instrument = instrument; }
	public int getLimit() { return limit; }
	public void setLimit(int limit) { this.limit = limit; }
}
