/*
 * Orders rows of the price table for the sortable model. Nulls come before non-null values. Two
 * Strings are ordered by their natural order. Two quotes are ordered by the number getValue picks
 * for the current column index. Any other pair counts as equal.
 */
package jedi.v7.P1.client.frame.price;

import jedi.v7.P1.client.frame.component.ColumnComparator;
import jedi.v7.quote.common.QuoteData;

/**
 * 报价表的排序：产品列按产品名，其余各列按该列显示的报价数值(买价、卖价、涨跌、涨跌幅、最低、最高、时间)。
 */
public class PriceTableComparator extends ColumnComparator {

	public int compare(Object o1, Object o2) {
		// Nulls sort first, and two nulls are equal.
		if (o1 == null || o2 == null) {
			return o1 == null ? (o2 == null ? 0 : -1) : 1;
		}
		if (o1 instanceof String && o2 instanceof String) {
			return ((String) o1).compareTo((String) o2);
		}
		if (o1 instanceof QuoteData && o2 instanceof QuoteData) {
			return Double.compare(getValue((QuoteData) o1, index), getValue((QuoteData) o2, index));
		}
		return 0;
	}

	/**
	 * @return 报价在该列上的排序值
	 */
	static double getValue(QuoteData q, int column) {
		switch (column) {
		case 2:
			return q.getBid();
		case 3:
			return q.getAsk();
		case 4:
			return q.getBid() - q.getYclosePrice();
		case 5:
			// Change ratio against getYclosePrice, or 0 when that price is 0. For a bid of 1.2050
			// and 1.2000 it gives 0.0050 / 1.2000 ≈ 0.00417.
			return q.getYclosePrice() == 0 ? 0 : (q.getBid() - q.getYclosePrice()) / q.getYclosePrice();
		case 6:
			return q.getLowPrice();
		case 7:
			return q.getHighPrice();
		case 8:
			return q.getQuoteTime();
		default:
			return 0;
		}
	}
}
