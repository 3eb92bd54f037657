/*
 * Daemon thread that reads one source's RSS feed. It marks the source as loading and notifies
 * listeners, then reports the news, or the exception text, back to the registry.
 */
package jedi.v7.P1.client.news.source;

import jedi.v7.P1.client.util.rss.NewsData;
import jedi.v7.P1.client.util.rss.RssReader;

/**
 * 读取一个新闻源的RSS文档.
 */
final class NewsSourceLoader extends Thread {
	private NewsSourceRegistry registry;
	private NewsSource source;

	NewsSourceLoader(NewsSourceRegistry registry, NewsSource source) {
		super("NewsSourceLoader-" + source.getName());
		setDaemon(true);
		this.registry = registry;
		this.source = source;
	}

	public final void run() {
		source.setLoading();
		registry.fireSourceUpdated(source);
		try {
			NewsData[] news = RssReader.read(source.getUrl());
			registry.onSourceLoaded(source, news);
		} catch (Exception e) {
			registry.onSourceFailed(source, e.toString());
		}
	}
}
