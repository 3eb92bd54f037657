package jedi.v7.P1.client.util;

import java.util.prefs.Preferences;

/** The HXB bank sign state per account, kept in the user's preferences. */
public class PreferenceLogin
{
	private static final Preferences prefs = Preferences.userRoot().node("jedi/v7/P1/client/hxbsign");

	public static void saveHXBSignState(String key, String state)
	{
		prefs.put(key, state);
	}

	public static String getHXBSign(String key)
	{
		return prefs.get(key, "");
	}
}
