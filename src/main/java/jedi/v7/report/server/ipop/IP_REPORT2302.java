/*
 * Report request for one account and fund over a from/to date range given as strings, narrowed by
 * an array of type codes. All fields default to 0 or null and are passed on unchecked.
 */
package jedi.v7.report.server.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_REPORT2302 extends IPFather {

	private static final long serialVersionUID = 4373282743871571689L;

	private long account;
	private long fundId;
	private String fromDate;
	private String toDate;
	/**
	 * The array itself is kept, not copied, so changing it after setTypeVec also changes the
	 * request.
	 */
	private int[] typeVec;

	public long getAccount() { return account; }
	public void setAccount(long account) { this.account = account; }
	public long getFundId() { return fundId; }
	public void setFundId(long fundId) { this.fundId = fundId; }
	public String getFromDate() { return fromDate; }
	public void setFromDate(String fromDate) { this.fromDate = fromDate; }
	public String getToDate() { return toDate; }
	public void setToDate(String toDate) { this.toDate = toDate; }
	public int[] getTypeVec() { return typeVec; }
	public void setTypeVec(int[] typeVec) { this.typeVec = typeVec; }
}
