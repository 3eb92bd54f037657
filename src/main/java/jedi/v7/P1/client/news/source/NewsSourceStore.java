/*
 * Holds the active news sources keyed by name, in insertion order. Every access synchronizes on
 * the store, so getSources hands out an array snapshot.
 */
package jedi.v7.P1.client.news.source;

import java.util.LinkedHashMap;

/**
 * 在用的新闻源, 按名称.
 */
public class NewsSourceStore implements DataSource {

	private final LinkedHashMap sources = new LinkedHashMap();

	public synchronized NewsSource findSource(String name) {
		return name == null ? null : (NewsSource) sources.get(name);
	}

	public NewsSource getNewsSource(String name) {
		return findSource(name);
	}

	public synchronized boolean isActive(String name) {
		return sources.containsKey(name);
	}

	public synchronized NewsSource[] getSources() {
		return (NewsSource[]) sources.values().toArray(new NewsSource[0]);
	}

	synchronized boolean add(NewsSource src) {
		// Keeps the first source added under a name and refuses a duplicate with false.
		if (sources.containsKey(src.getName()))
			return false;
		sources.put(src.getName(), src);
		return true;
	}

	synchronized NewsSource remove(String name) {
		return (NewsSource) sources.remove(name);
	}

	synchronized void clear() {
		sources.clear();
	}
}
