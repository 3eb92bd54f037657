/*
 * Request value naming an instrument and an int cycle. A reply is built by passing a request to
 * its constructor, as OP_QDB1002 does.
 */
package jedi.v7.quoteDB.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_QDB1002 extends IPFather {

	private static final long serialVersionUID = -3799750297357453337L;

	private String instrument;
	private int cycle;

	public String getInstrument() { return instrument; }
	public void setInstrument(String instrument) { this.instrument = instrument; }
	public int getCycle() { return cycle; }
	public void setCycle(int cycle) { this.cycle = cycle; }
}
