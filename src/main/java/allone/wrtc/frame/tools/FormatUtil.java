package allone.wrtc.frame.tools;

/**
 * Number texts of the chart: values with a given number of decimals, percentages and prices.
 */
public final class FormatUtil {

	private FormatUtil() {
	}

	public static String format(double value, int scale) {
		return NumberFormatter.formatWithPattern(value, NumberFormatter.zeroPattern(scale));
	}

	public static String format(float value, int scale) {
		return format((double) value, scale);
	}

	public static String format(int value, int scale) {
		return format((double) value, scale);
	}

	public static String formatNumber(double value, int scale) {
		return format(value, scale);
	}

	/** value 0.0123 with scale 2 gives "1.23%". */
	public static String formatPercent(double value, int scale) {
		return format(value * 100, scale) + "%";
	}

	public static String formatPrice(double price, int digit) {
		return format(price, digit);
	}
}
