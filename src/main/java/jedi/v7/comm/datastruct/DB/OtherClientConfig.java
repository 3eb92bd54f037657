/*
 * Serializable bean for one client setting: a key, an int type, a text value, a link string and
 * raw bytes.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class OtherClientConfig implements Serializable {

	private static final long serialVersionUID = -1619582384089532640L;

	private String key;
	private int type;
	private String value;
	private String link;
	/**
	 * DigestUtil.digestClientConfigs serializes arrays of this class, so the digest changes with
	 * any field value, these bytes included, and with any change to the field list or the
	 * serialVersionUID.
	 */
	private byte[] content;

	public String getKey() { return key; }
	public void setKey(String key) { this.key = key; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
	public String getLink() { return link; }
	public void setLink(String link) { this.link = link; }
	public byte[] getContent() { return content; }
	public void setContent(byte[] content) { this.content = content; }
}
