/*
 * Formats an Object[] of alternating names and values into one line: each name, a space, its
 * value, with pairs joined by two spaces.
 */
package jedi.v7.P1.client.frame.trade1;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * 统计栏格式：把"名称 值"项以两个空格连接成一行
 */
final class MiddleBarFormat extends Format {

	private static final long serialVersionUID = -1766361311096858012L;

	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
		Object[] items = (Object[]) obj;
		for (int i = 0; i < items.length; i += 2) {
			if (i != 0) {
				toAppendTo.append("  ");
			}
			// With an odd length the last name gets a trailing space and no value, so {"A", 1,
			// "B"} gives "A 1  B ".
			toAppendTo.append(items[i]).append(" ").append(i + 1 < items.length ? items[i + 1] : "");
		}
		return toAppendTo;
	}

	@Override
	public Object parseObject(String source, ParsePosition pos) {
		return null;
	}
}
