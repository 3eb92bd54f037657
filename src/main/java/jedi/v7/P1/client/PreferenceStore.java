package jedi.v7.P1.client;

import java.util.prefs.Preferences;

/** The user's client settings (idle logout time, price flash, main hyperlink window), kept in the user's preferences. */
public class PreferenceStore {
	private static final Preferences prefs = Preferences.userRoot().node("jedi/v7/P1/client/preference");

	public static String get(String key, String def) {
		return prefs.get(key, def);
	}

	public static void put(String key, String value) {
		prefs.put(key, value);
	}
}
