/*
 * Report request carrying a single account number, which is 0 until setAccount is called.
 */
package jedi.v7.report.server.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_REPORT2301 extends IPFather {

	private static final long serialVersionUID = 8391572979353712412L;

	private long account;

	public long getAccount() { return account; }
	public void setAccount(long account) { this.account = account; }
}
