/*
 * Serializable message record: an int guide, a sender name, an int type, text content and a
 * message time, each behind a plain getter and setter with no checks.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;
import java.util.Date;

public class DeliveryMessage implements Serializable {

	private static final long serialVersionUID = 6133237753924438310L;

	private int guide;
	private String fromName;
	private int type;
	private String content;
	/**
	 * msgTime is stored and returned by reference, so changing the returned Date changes this
	 * message; it is null until set.
	 */
	private Date msgTime;

	public int getGuide() { return guide; }
	public void setGuide(int guide) { this.guide = guide; }
	public String getFromName() { return fromName; }
	public void setFromName(String fromName) { this.fromName = fromName; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public Date getMsgTime() { return msgTime; }
	public void setMsgTime(Date msgTime) { this.msgTime = msgTime; }
}
