/*
 * Serializable record of one entry tied to a bank profile: a long streamID, int type and state
 * codes, an IP address string, a timestamp and a message, each behind a plain getter and setter.
 * Numeric fields read 0 and the others null until set.
 */
package jedi.v7.bankserver.comm.struct;

import java.io.Serializable;
import java.util.Date;

public class UserBankProfileStream implements Serializable {

	private static final long serialVersionUID = 6719986348879509195L;

	private long streamID;
	private int type;
	private int state;
	private String ipAddress;
	/**
	 * The Date is kept and returned by reference, not copied.
	 */
	private Date streamTime;
	private String message;

	public long getStreamID() {
		return streamID;
	}

	public void setStreamID(long streamID) {
		this.streamID = streamID;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public Date getStreamTime() {
		return streamTime;
	}

	public void setStreamTime(Date streamTime) {
		this.streamTime = streamTime;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
