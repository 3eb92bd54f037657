package jedi.v7.P1.client.news.source;

import jedi.v7.P1.client.util.rss.NewsData;

/**
 * 新闻的接收者.
 */
public interface NewsListener {

	void clear();

	void clear(String source);

	boolean receiveNews(NewsData news);

	/**
	 * Takes a whole batch from one source; unlike the single form, it returns no result.
	 */
	void receiveNews(NewsData[] news, String source);

	boolean newsRemoved(String key);
}
