package allone.wrtc.frame.canvas.config;

import java.util.Locale;

import jedi.v7.P1.client.config.ClientLanguageCaptain;

/** The chart's texts come from the client's language file (ClientLanguageCaptain also fills WrtcLang). */
public class WrtcLangCaptain
{
	/** The word for a key; the argument itself when it has none (it may already be a word). */
	public static String getLangItem(String key)
	{
		String word = ClientLanguageCaptain.getLangItem(key);
		return word == null ? key : word;
	}

	public static void changeLanguage(Locale locale)
	{
		ClientLanguageCaptain.updateLanguage(locale);
	}
}
