/*
 * Looks up report text for a key and a locale in a resource bundle, caching one bundle per locale
 * string. On any failure, including a missing key or a missing bundle, it returns the key itself.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

public final class ReportLocalizer {
	private static final String BUNDLE_NAME = "reportLang.lang";

	private static HashMap bundleCache = new HashMap();

	public static String translate(String key, Locale locale) {
		try {
			String code = locale.toString();
			ResourceBundle result = null;
			if (ReportLocalizer.bundleCache.containsKey(code)) {
				result = (ResourceBundle) ReportLocalizer.bundleCache.get(code);
			} else {
				// getBundle throws when no bundle is found rather than returning null, so that
				// case ends in the catch and nothing is cached for it.
				result = ResourceBundle.getBundle(ReportLocalizer.BUNDLE_NAME, locale);
				ReportLocalizer.bundleCache.put(code, result);
			}
			if (result == null) {
				return key;
			}
			String translated = result.getString(key);
			if (translated != null) {
				return translated;
			} else {
				return key;
			}
		} catch (Exception e) {
			return key;
		}
	}
}
