/*
 * Static helpers that format and parse dates using patterns chosen from an integer cycle code.
 * Most formats come from one shared cache keyed by pattern text. getLocalizedFormat fills that
 * cache with a given locale and the configured time zone, while getPatternFormat fills it with the
 * defaults. A few paths build a fresh SimpleDateFormat on every call. Parse failures are rethrown
 * unchanged through sneakyThrow, so a checked ParseException reaches callers unwrapped.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.Configuration;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class DateFormats {

	/**
	 * Maps pattern text to a SimpleDateFormat and is locked on itself. The key is the pattern
	 * alone, so whichever helper or locale first stores a pattern decides the instance that every
	 * later lookup receives.
	 */
	private static HashMap cache = new HashMap();

	/**
	 * Codes 300 to 305 and 317 get fixed English time-of-day patterns. Other listed codes get
	 * day/month, month, year or era-year patterns in the canvas locale, and unknown codes fall
	 * back to "MMM". The instance returned is shared and is not locked here.
	 */
	public static SimpleDateFormat getCycleFormat(int cycle) {
		String str = "MMM";
		SimpleDateFormat format;
		switch (cycle) {
		case 300:
			format = getLocalizedFormat("HH:mm:ss",
					Locale.ENGLISH);
			break;
		case 301:
		case 317:
			format = getLocalizedFormat("HH:mm",
					Locale.ENGLISH);
			break;
		case 302:
			format = getLocalizedFormat("h a",
					Locale.ENGLISH);
			break;
		case 303:
			format = getLocalizedFormat("h a",
					Locale.ENGLISH);
			break;
		case 304:
			format = getLocalizedFormat("h a",
					Locale.ENGLISH);
			break;
		case 305:
			format = getLocalizedFormat("h a",
					Locale.ENGLISH);
			break;
		case 306:
			str = "d/M";
			format = getLocalizedFormat(str, allone.wrtc.frame.canvas.CanvasContainerManager
					.getLocale());
			break;
		case 307:
			str = "d/M";
			format = getLocalizedFormat(str, allone.wrtc.frame.canvas.CanvasContainerManager
					.getLocale());
			break;
		case 308:
		case 313:
		case 314:
		case 315:
		case 316:
			str = "d/M";
			format = getLocalizedFormat(str, allone.wrtc.frame.canvas.CanvasContainerManager
					.getLocale());
			break;
		case 309:
			str = "MMM";
			format = getLocalizedFormat(str, allone.wrtc.frame.canvas.CanvasContainerManager
					.getLocale());
			break;
		case 310:
			str = "MMM";
			format = getLocalizedFormat(str, allone.wrtc.frame.canvas.CanvasContainerManager
					.getLocale());
			break;
		case 311:
			str = "yyyy";
			format = getLocalizedFormat(str, allone.wrtc.frame.canvas.CanvasContainerManager
					.getLocale());
			break;
		case 312:
			str = "Gyyyy";
			format = getLocalizedFormat(str, allone.wrtc.frame.canvas.CanvasContainerManager
					.getLocale());
			break;
		default:
			str = "MMM";
			format = getLocalizedFormat(str, allone.wrtc.frame.canvas.CanvasContainerManager
					.getLocale());
		}
		return format;
	}

	private static SimpleDateFormat getLocalizedFormat(String pattern,
			Locale locale) {
		SimpleDateFormat format = null;
		// Lookup and insert run under a single lock, so concurrent first requests for a pattern
		// end up sharing one instance.
		synchronized (cache) {
			if ((format = (SimpleDateFormat) cache
					.get(pattern)) == null) {
				format = new SimpleDateFormat(pattern,
						locale);
				format.setTimeZone(Configuration.getTimeZone());
				cache.put(pattern, format);
			}
		}
		return format;
	}

	private static SimpleDateFormat getDefaultFormat(String pattern) {
		return getLocalizedFormat(pattern, allone.wrtc.frame.canvas.CanvasContainerManager
				.getLocale());
	}

	private static String formatFull(Date date) {
		String str = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat format = getLocalizedFormat(str,
				allone.wrtc.frame.canvas.CanvasContainerManager.getLocale());
		return format.format(date);
	}

	/**
	 * Parses yyyy-MM-dd text and adds offset milliseconds to the result. An offset of 3600000
	 * gives one hour after that day's midnight. Because offset is an int, it reaches at most about
	 * 24.8 days in either direction.
	 */
	public static long parseMillis(String text, int offset) throws java.text.ParseException {
		String str = "yyyy-MM-dd";
		SimpleDateFormat format = getLocalizedFormat(str,
				allone.wrtc.frame.canvas.CanvasContainerManager.getLocale());
		Date date;
		try {
			date = format.parse(text);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
		return date.getTime() + offset;
	}

	/**
	 * 格式化日期
	 */
	public static String formatDate(Date date, int cycle) {
		SimpleDateFormat format = null;
		// Code 300 builds an uncached seconds-precision format on each call. Codes 301 to 308 and
		// 313 to 317 share "yyyy-MM-dd HH:mm", 309 adds the weekday, 310 to 312 narrow to day,
		// month or era-year, and any other code uses "MM-dd".
		switch (cycle) {
		case 300:
			format = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			break;
		case 301:
		case 302:
		case 303:
		case 304:
		case 305:
		case 306:
		case 307:
		case 308:
		case 313:
		case 314:
		case 315:
		case 316:
		case 317:
			format = getLocalizedFormat(
					"yyyy-MM-dd HH:mm",
					allone.wrtc.frame.canvas.CanvasContainerManager.getLocale());
			break;
		case 309:
			format = getLocalizedFormat(
					"yyyy-MM-dd EE",
					allone.wrtc.frame.canvas.CanvasContainerManager.getLocale());
			break;
		case 310:
			format = getLocalizedFormat(
					"yyyy-MM-dd",
					allone.wrtc.frame.canvas.CanvasContainerManager.getLocale());
			break;
		case 311:
			format = getLocalizedFormat(
					"yyyy-MM",
					allone.wrtc.frame.canvas.CanvasContainerManager.getLocale());
			break;
		case 312:
			format = getLocalizedFormat(
					"Gyyyy",
					allone.wrtc.frame.canvas.CanvasContainerManager.getLocale());
			break;
		default:
			format = getLocalizedFormat(
					"MM-dd",
					allone.wrtc.frame.canvas.CanvasContainerManager.getLocale());
		}
		// Every branch assigns a format, so this always runs, and cached formats pick up the
		// currently configured zone on each call.
		if (format != null) {
			format.setTimeZone(Configuration.getTimeZone());
		}
		// A null date fails here; formatWithPattern(Date, int) is the entry point that returns ""
		// for null.
		return format.format(date);
	}

	public static String formatTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		return formatWith(format, date);
	}

	private static Date parseTime(String text) {
		SimpleDateFormat format = getPatternFormat("HH:mm:SS");
		return parseWith(format, text);
	}

	public static String formatWithPattern(Date date, int cycle) {
		return date == null ? "" : formatDate(date, cycle);
	}

	private static String formatWithPattern(Date date, String pattern) {
		SimpleDateFormat format = getPatternFormat(pattern);
		return formatWith(format, date);
	}

	private static SimpleDateFormat getPatternFormat(String pattern) {
		SimpleDateFormat format = null;
		synchronized (cache) {
			if ((format = (SimpleDateFormat) cache
					.get(pattern)) == null) {
				format = new SimpleDateFormat(pattern);
				cache.put(pattern, format);
			}
		}
		return format;
	}

	private static Date parseWithPattern(String text,
			String pattern) {
		SimpleDateFormat format = getPatternFormat(pattern);
		return parseWith(format, text);
	}

	private static Date parseWith(DateFormat format,
			String text) {
		try {
			// SimpleDateFormat holds mutable parse and format state, so locking the instance lets
			// cached formats be used from several threads.
			synchronized (format) {
				Date date = format.parse(text);
				return date;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private static String formatWith(DateFormat format, Date date) {
		synchronized (format) {
			return format.format(date);
		}
	}

	/**
	 * 不经声明地重新抛出受检异常
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because T is erased, the cast is unchecked and the original throwable propagates
		// unchanged. The RuntimeException return type only lets callers write throw
		// sneakyThrow(...) so that branch is seen to end.
		throw (T) thrown;
	}
}
