/*
 * Column comparator for NewsData rows that picks the field by the inherited index: 0 is the title,
 * 1 is the joined source text, and anything else is the publication date.
 */
package jedi.client.news;

import java.util.Date;

import jedi.v7.P1.client.frame.component.ColumnComparator;
import jedi.v7.P1.client.util.rss.NewsData;

/**
 * 按列比较两条新闻: 标题, 新闻源, 时间(没有时间的在前).
 */
final class NewsRowComparator extends ColumnComparator {

	public int compare(Object o1, Object o2) {
		NewsData n1 = (NewsData) o1;
		NewsData n2 = (NewsData) o2;
		switch (index) {
		case 0:
			return n1.getTitle().compareToIgnoreCase(n2.getTitle());
		case 1:
			return NewsTableCellRenderer.sourceText(n1).compareToIgnoreCase(NewsTableCellRenderer.sourceText(n2));
		default:
			Date d1 = n1.getPubDate();
			Date d2 = n2.getPubDate();
			if (d1 == null || d2 == null)
				return d1 == d2 ? 0 : (d1 == null ? -1 : 1);
			return d1.compareTo(d2);
		}
	}
}
