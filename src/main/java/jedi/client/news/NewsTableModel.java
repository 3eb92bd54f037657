/*
 * Holds every news item received, keyed and in arrival order, and derives the visible rows from it
 * using the filter from the owner's top panel. News may arrive on any thread, so allNews is
 * guarded by its own lock. rows is rebuilt in doFilter on the event thread, and doFilter posts
 * itself there when it is called elsewhere. Each cell value is the whole row item, and the
 * renderer picks the field to show.
 */
package jedi.client.news;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.news.source.NewsListener;
import jedi.v7.P1.client.util.rss.NewsData;

/**
 * 新闻表格模型: 收到的所有新闻, 表格中显示上方新闻源/分组所选的新闻. 每一列的值都是该行的NewsData.
 */
final class NewsTableModel extends AbstractTableModel implements NewsListener {

	private static final long serialVersionUID = 4121540512353155049L;

	private NewsContentPanel owner;

	/** key -> NewsData */
	private final LinkedHashMap allNews = new LinkedHashMap();

	/** 显示的新闻, 只在事件线程中改变 */
	private List rows = new ArrayList();

	NewsTableModel(NewsContentPanel owner) {
		this.owner = owner;
	}

	public int getColumnCount() {
		return 3;
	}

	public int getRowCount() {
		return rows.size();
	}

	public String getColumnName(int col) {
		switch (col) {
		case 0:
			return Lang.News;
		case 1:
			return Lang.NewsSourceName;
		case 2:
			return Lang.TableHeader_MessageTime;
		}
		return "";
	}

	public Object getValueAt(int row, int col) {
		if (row < 0 || row >= rows.size())
			return null;
		return rows.get(row);
	}

	/**
	 * @param fire true: 刷新表格; false: 由调用者(在事件线程中)之后刷新
	 */
	void receiveNews(NewsData news, boolean fire) {
		synchronized (allNews) {
			if (allNews.containsKey(news.getKey()))
				return;
			allNews.put(news.getKey(), news);
		}
		if (fire) {
			doFilter();
		} else if (isShown(news, getFilter())) {
			rows.add(news);
		}
	}

	public boolean receiveNews(NewsData news) {
		receiveNews(news, true);
		// Reports true even when the key was already held and nothing changed.
		return true;
	}

	public void receiveNews(NewsData[] news, String source) {
		synchronized (allNews) {
			for (int i = 0; i < news.length; i++) {
				if (!allNews.containsKey(news[i].getKey()))
					allNews.put(news[i].getKey(), news[i]);
			}
		}
		doFilter();
	}

	public boolean newsRemoved(String key) {
		Object news;
		synchronized (allNews) {
			news = allNews.remove(key);
		}
		if (news != null)
			doFilter();
		return news != null;
	}

	public void clear() {
		synchronized (allNews) {
			allNews.clear();
		}
		doFilter();
	}

	/** 去掉只来自该新闻源的新闻 */
	public void clear(String source) {
		synchronized (allNews) {
			for (Iterator it = allNews.values().iterator(); it.hasNext();) {
				NewsData news = (NewsData) it.next();
				// Only items whose single source is this one are removed, so an item from ["A",
				// "B"] survives clear("A").
				if (news.isFromSource(source) && news.getAllSource().length == 1)
					it.remove();
			}
		}
		doFilter();
	}

	/** 按上方所选的新闻源/分组重新选出显示的新闻 */
	void doFilter() {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					doFilter();
				}
			});
			return;
		}
		String[] filter = getFilter();
		List list = new ArrayList();
		// The lock is held only while matches are copied, not while the table is notified.
		synchronized (allNews) {
			for (Iterator it = allNews.values().iterator(); it.hasNext();) {
				NewsData news = (NewsData) it.next();
				if (isShown(news, filter))
					list.add(news);
			}
		}
		// A fresh list is swapped in before the change event, so readers never see a half-built
		// row list.
		rows = list;
		fireTableDataChanged();
	}

	private String[] getFilter() {
		// Before the top panel exists the filter is null, which shows everything.
		return owner.topPanel == null ? null : owner.topPanel.getFilterSource();
	}

	/** filter为null时显示全部 */
	private static boolean isShown(NewsData news, String[] filter) {
		if (filter == null)
			return true;
		for (int i = 0; i < filter.length; i++) {
			if (news.isFromSource(filter[i]))
				return true;
		}
		return false;
	}
}
