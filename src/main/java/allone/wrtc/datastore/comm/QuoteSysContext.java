package allone.wrtc.datastore.comm;

/** The quote system's current trade day ("yyyy-MM-dd") and the offset in ms of its start from local midnight. */
public class QuoteSysContext {
	private String sysDate;
	private int timeZone;

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public int getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(int timeZone) {
		this.timeZone = timeZone;
	}
}
