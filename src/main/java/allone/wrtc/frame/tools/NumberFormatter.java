/*
 * Formats doubles through DecimalFormat, building a fixed-decimal pattern from a digit count and
 * caching one formatter per pattern string in a static map shared by all threads.
 */
package allone.wrtc.frame.tools;

import java.text.DecimalFormat;
import java.util.HashMap;

public final class NumberFormatter {
    /**
     * Example: 0 gives 0 and 3 gives 0.000; the point is written only before the first added zero.
     */
    public static String zeroPattern(int length) {
        StringBuilder sb = new StringBuilder("0");
        for (int i = 0; i < length; i++) {
            if (i == 0) {
                sb.append(".");
            }
            sb.append("0");
        }
        return sb.toString();
    }

    public static String format(double d, int count) {
        String pattern = zeroPattern(count);
        return formatWithPattern(d, pattern);
    }

    public static String format(double d, String pattern) {
        return formatWithPattern(d, pattern);
    }

    public static String formatWithPattern(double d, String pattern) {
        DecimalFormat formatter;
        // The map lock makes lookup and insert atomic; DecimalFormat is not thread-safe, so
        // formatting also locks the shared formatter.
        synchronized (formatCache) {
            formatter = (DecimalFormat) formatCache.get(pattern);
            if (formatter == null) {
                formatter = new DecimalFormat(pattern);
                formatCache.put(pattern, formatter);
            }
        }
        synchronized (formatter) {
            return formatter.format(d);
        }
    }

    private static HashMap formatCache = new HashMap();
}
