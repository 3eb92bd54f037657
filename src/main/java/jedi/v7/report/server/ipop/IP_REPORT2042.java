/*
 * Report request with a type code, an array of accounts and a date range held as the strings
 * fromDate and endDate. Nothing here validates the dates or their order.
 */
package jedi.v7.report.server.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_REPORT2042 extends IPFather {

	private static final long serialVersionUID = 5534388282800653724L;

	private int type;
	private long[] accountVec;
	private String fromDate;
	private String endDate;

	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public long[] getAccountVec() { return accountVec; }
	public void setAccountVec(long[] accountVec) { this.accountVec = accountVec; }
	public String getFromDate() { return fromDate; }
	public void setFromDate(String fromDate) { this.fromDate = fromDate; }
	public String getEndDate() { return endDate; }
	public void setEndDate(String endDate) { this.endDate = endDate; }
}
