/*
 * Carries an account number and a time span as two java.util.Date values. The setters keep the
 * caller's Date objects rather than copies, so changing a Date afterwards changes this request,
 * and the two ends are not compared here.
 */
package jedi.v7.trade.comm.IPOP;

import java.util.Date;
import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5065 extends IPFather {

	private static final long serialVersionUID = -4862787582308258612L;

	private long account;
	private Date fromTime;
	private Date endTime;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public Date getFromTime() {
		return fromTime;
	}

	public void setFromTime(Date fromTime) {
		this.fromTime = fromTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
}
