package jedi.v7.P1.client.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import jedi.v7.P1.client.config.Configuration;

/** Times as the server and the screens write them, in the server's time zone (Configuration.getTimeZone()). */
public class TimeUtil
{
	private static SimpleDateFormat format(String pattern)
	{
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setTimeZone(Configuration.getTimeZone());
		return format;
	}

	/** "yyyy-MM-dd HH:mm:ss" */
	public static String formatToDBTime(Date date)
	{
		return date == null ? "" : format("yyyy-MM-dd HH:mm:ss").format(date);
	}

	/** "HH:mm:ss" */
	public static String formatToQuoteTime(Date date)
	{
		return date == null ? "" : format("HH:mm:ss").format(date);
	}

	/**
	 * Whether now lies within the daily window beginTime..endTime ("HH:mm" or "HH:mm:ss"); a window whose end is
	 * before its begin runs over midnight. A missing bound means no limit.
	 */
	public static boolean isLegalTime(String beginTime, String endTime)
	{
		return isLegalTime(beginTime, endTime, new Date());
	}

	static boolean isLegalTime(String beginTime, String endTime, Date now)
	{
		if (beginTime == null || endTime == null || beginTime.trim().length() == 0 || endTime.trim().length() == 0)
			return true;
		String time = format("HH:mm:ss").format(now);
		String begin = normalize(beginTime), end = normalize(endTime);
		if (begin.compareTo(end) <= 0)
			return time.compareTo(begin) >= 0 && time.compareTo(end) <= 0;
		return time.compareTo(begin) >= 0 || time.compareTo(end) <= 0;
	}

	private static String normalize(String time)
	{
		String t = time.trim();
		if (t.length() == 4 || t.length() == 7)
			t = "0" + t;
		return t.length() == 5 ? t + ":00" : t;
	}
}
