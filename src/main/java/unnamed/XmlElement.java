/*
 * Mutable tree node for XML: a tag name, attributes kept in insertion order, child elements and
 * text. Parsers fill it through setTagName, setAttribute, addChild and setText, and toXmlString
 * serializes it and its children recursively.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class XmlElement {
	private String tagName;
	private String text;
	private ArrayList children = new ArrayList();
	/**
	 * The HashMap has no order, so this list records the order attributes were added in;
	 * toXmlString and getAttributeName index it.
	 */
	private ArrayList attributeNames = new ArrayList();
	private HashMap attributes = new HashMap();
	private boolean hasCdata = false;
	
	private boolean hasTagName() {
		if (tagName != null) {
			return true;
		} else {
			return false;
		}
	}
	
	public final void addChild(XmlElement child) {
		children.add(child);
	}
	
	/**
	 * A repeated name is rejected with false and the first value kept.
	 */
	public final boolean setAttribute(String attribute, String attributeValue) {
		if (attributes.containsKey(attribute)) {
			return false;														//属性重复
		} else {
			attributeNames.add(attribute);
			attributes.put(attribute,attributeValue);
			return true;
		}
	}

	public final String getTagName() {
		return tagName;
	}
	
	public final String getText() {
		return text;
	}
	
	public final String getAttributeName(int index) {
		return (String) attributeNames.get(index);
	}
	
	public final String getAttribute(String attribute) {	
		return (String) attributes.get(attribute);
	}
	
	/**
	 * getInt and getLong throw NumberFormatException on a missing or non-numeric attribute.
	 */
	public final int getInt(String name) {
		String value = getAttribute(name);
		return Integer.parseInt(value);
	}
		
	public final long getLong(String name) {
		String value = getAttribute(name);
		return Long.parseLong(value);
	}

	/**
	 * Double.parseDouble throws NullPointerException rather than NumberFormatException when the
	 * attribute is missing.
	 */
	private double getDouble(String name) {
		String value = getAttribute(name);
		return Double.parseDouble(value);
	}
	
	public final boolean getBoolean(String name) {
		String value = getAttribute(name);
		// Only "true" in any case, after trimming, gives true; a missing attribute throws
		// NullPointerException.
		if (!value.trim().equalsIgnoreCase("true")) {
			return false;
		}
		return true;
	}
	
	public final boolean hasAttribute(String attribute) {
		return attributes.containsKey(attribute);
	}
	
	public final int getAttributeCount() {
		return attributeNames.size();
	}
	
	private boolean hasNoText() {
		if (text == null) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public final int getChildCount() {
		return children.size();
	}
	
	private boolean hasNoChildren() {
		return children.isEmpty();
	}
	
	public final XmlElement getChild(int index) {
		return (XmlElement) children.get(index);
	}
	
	public final void setTagName(String tagName) {
		this.tagName = tagName;
	}
	
	public final void setText(String text) {
		setTextCdata(text, true);
	}
	
	/**
	 * setText always passes true, so every text set from outside is written as CDATA.
	 */
	private void setTextCdata(String text, boolean parseCdata) {
		this.text = text;
		this.hasCdata = parseCdata;
	}
	
	/**
	 * Escapes &, < and double quote only; e.g. a<"b" becomes a&lt;&quot;b&quot;, while > and
	 * single quotes pass through.
	 */
	public static String escapeAttribute(String value) {
		if (value == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '"': sb.append("&quot;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	public final String toXmlString() {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("<");
		buffer.append(tagName);
		for(int i = 0; i < attributeNames.size(); i++) {
			String attributeName = getAttributeName(i);
			String attributeValue = getAttribute(attributeName);
			buffer.append(" ");
			buffer.append(attributeName);
			buffer.append("=");
			buffer.append("\"");
			buffer.append(escapeAttribute(attributeValue));
			buffer.append("\"");
		}
		buffer.append(">");
		// A CRLF follows the start tag and each child, and text comes after all children.
		buffer.append("\r\n");
		
		for(int i = 0; i < getChildCount(); i++) {
			XmlElement current = getChild(i);
			buffer.append(current.toXmlString());
			buffer.append("\r\n");
		}
		// Null or empty text writes nothing between the children and the end tag.
		if (!hasNoText() && text.length() > 0) {
			if (hasCdata) {
				buffer.append("<![CDATA[");
				buffer.append(text);
				buffer.append("]]>");
			} else {
				buffer.append(text);
			}
		}
		buffer.append("</");
		buffer.append(tagName);
		buffer.append(">");
		return buffer.toString();
	}
}
