/*
 * Request for bars of an instrument and cycle that end at endTime, capped at limit entries. Fields
 * left unset stay null or 0, and the class does no range checking.
 */
package jedi.v7.quoteDB.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_QDB1003 extends IPFather {

	private static final long serialVersionUID = -6225081789744931414L;

	private String instrument;
	private int cycle;
	private long endTime;
	private int limit;

	public String getInstrument() { return instrument; }
	public void setInstrument(String instrument) { this.instrument = instrument; }
	public int getCycle() { return cycle; }
	public void setCycle(int cycle) { this.cycle = cycle; }
	public long getEndTime() { return endTime; }
	public void setEndTime(long endTime) { this.endTime = endTime; }
	public int getLimit() { return limit; }
	public void setLimit(int limit) { this.limit = limit; }
}
