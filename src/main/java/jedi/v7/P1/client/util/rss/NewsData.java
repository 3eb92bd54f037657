/*
 * One news item, keyed by its guid, link or title, together with the names of the feeds it came
 * from. The item fields have no setters, while the source set changes under the object's own lock.
 */
package jedi.v7.P1.client.util.rss;

import java.util.Date;
import java.util.LinkedHashSet;

/**
 * 一条新闻(RSS item), 以及发布它的新闻源的名称. 同一条新闻(同key)可来自多个新闻源.
 */
public class NewsData {

	private String title;
	private String link;
	private String description;
	private Date pubDate;
	private String guid;

	/**
	 * The set lists sources in the order they were first added and stores a repeated source only
	 * once.
	 */
	private final LinkedHashSet sources = new LinkedHashSet();

	public NewsData(String title, String link, String description, Date pubDate, String guid) {
		this.title = title;
		this.link = link;
		this.description = description;
		this.pubDate = pubDate;
		this.guid = guid;
	}

	/** guid, 没有时为链接, 再没有时为标题 */
	public String getKey() {
		// An empty guid counts as missing, and so does an empty link; if both are missing, the
		// title is returned even when it is null or empty.
		if (guid != null && guid.length() > 0)
			return guid;
		if (link != null && link.length() > 0)
			return link;
		return title;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getDescription() {
		return description;
	}

	public Date getPubDate() {
		return pubDate;
	}

	public String getGuid() {
		return guid;
	}

	public synchronized void addSource(String source) {
		sources.add(source);
	}

	public synchronized void removeSource(String source) {
		sources.remove(source);
	}

	public synchronized String[] getAllSource() {
		return (String[]) sources.toArray(new String[0]);
	}

	public synchronized boolean isFromSource(String source) {
		return sources.contains(source);
	}
}
