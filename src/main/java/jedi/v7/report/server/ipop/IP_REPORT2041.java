/*
 * Report request with a type code and an array of account numbers; the array is stored as given
 * and is null until set.
 */
package jedi.v7.report.server.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_REPORT2041 extends IPFather {

	private static final long serialVersionUID = -7373345221199312641L;

	private int type;
	private long[] accountVec;

	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public long[] getAccountVec() { return accountVec; }
	public void setAccountVec(long[] accountVec) { this.accountVec = accountVec; }
}
