/*
 * Formats dates as text through one shared pattern instance.
 */
package jedi.v7.P1.client.frame.bank.banknew.other.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateTimeUtil {
	/** 默认日期格式化 yyyy-MM-dd HH:mm:ss */
	private static DateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	/**
	 * 将Date对象按照 yyyy-MM-dd HH:mm:ss的格式进行格式化，null 时返回空串
	 */
	public static String formatDateTime(Date d) {
		if (d == null)
			return "";
		
		// SimpleDateFormat keeps mutable state, so concurrent callers must take turns on the
		// shared instance.
		synchronized (dateFormat) {
			return dateFormat.format(d);
		}
	}
}
