/*
 * Renders the NewsData that each model cell holds, choosing the title, the joined sources or the
 * formatted time by model column.
 */
package jedi.client.news;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.P1.client.util.rss.NewsData;

final class NewsTableCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = -1491963733420113914L;

	/**
	 * Joins all source names with ", ", so ["A", "B"] gives "A, B" and an empty array gives "".
	 */
	static String sourceText(NewsData news) {
		String[] sources = news.getAllSource();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < sources.length; i++) {
			if (i > 0)
				sb.append(", ");
			sb.append(sources[i]);
		}
		return sb.toString();
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		String text = "";
		if (value instanceof NewsData) {
			NewsData news = (NewsData) value;
			// Uses the model index so a moved column still shows its own field; values that are
			// not NewsData render as empty text.
			switch (table.convertColumnIndexToModel(column)) {
			case 0:
				text = news.getTitle();
				setToolTipText(news.getTitle());
				break;
			case 1:
				text = sourceText(news);
				break;
			case 2:
				text = news.getPubDate() == null ? "" : TimeUtil.formatToDBTime(news.getPubDate());
				break;
			}
		}
		// Unselected cells always get the fixed table colours, while selected cells keep the
		// selection colours from the super call.
		if (!isSelected) {
			setBackground(ClientColor.Color_TableCell_bg1);
			setForeground(ClientColor.Color_TableCell_UnSelected_Defaultfg);
		}
		setText(text);
		return this;
	}
}
