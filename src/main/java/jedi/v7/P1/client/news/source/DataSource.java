/*
 * Looks up a news source by name and reports whether a named source is active.
 */
package jedi.v7.P1.client.news.source;

/**
 * 按名称查找新闻源, 以及某名称的新闻源是否在用.
 */
public interface DataSource {

	NewsSource getNewsSource(String name);

	boolean isActive(String name);
}
