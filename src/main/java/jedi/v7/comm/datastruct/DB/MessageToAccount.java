/*
 * Serializable bean for one message to an account: an id string, title, content, a time and an int
 * read flag, each stored and returned unchanged.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;
import java.util.Date;

public class MessageToAccount implements Serializable {

	private static final long serialVersionUID = -32930453136873426L;

	private String guid;
	private String title;
	private String content;
	/**
	 * The setter keeps the Date reference itself, so changing that Date later also changes this
	 * message's time.
	 */
	private Date time;
	private int isRead;

	public String getGuid() { return guid; }
	public void setGuid(String guid) { this.guid = guid; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public Date getTime() { return time; }
	public void setTime(Date time) { this.time = time; }
	public int getIsRead() { return isRead; }
	public void setIsRead(int isRead) { this.isRead = isRead; }
}
