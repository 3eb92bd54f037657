/*
 * Rewrites the public text fields of the listed classes by reflection when the language changes.
 * updateLanguage loads the file's map into words, then rewrites each class's static, non-final
 * String fields. keys keeps each field's first value, so later switches look up the key and not
 * the previous word.
 */
package jedi.v7.P1.client.config;

import allone.crypto.AES.KeyValueResource;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

/**
 * Loads the words of the current language from config/lang/<locale>.lang (kvresource, STRING blocks) and writes
 * them into the text classes' fields: each field holds its key (e.g. "LANG10002"); a field whose key (or name) has a
 * word in the file gets that word, the others keep their key.
 */
public class ClientLanguageCaptain
{
	private static final String[] langClasses = { "jedi.v7.P1.client.config.Lang",
			"allone.wrtc.frame.canvas.config.WrtcLang", "jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang" };
	private static HashMap<Field, String> keys = new HashMap<Field, String>();
	private static HashMap words = new HashMap();
	/**
	 * Reading this triggers Configuration's static initializer, so a bad configuration.xml makes
	 * this class fail to load too.
	 */
	private static Locale currentLocale = Configuration.getLocale();

	public static Locale getCurrentLocale()
	{
		return currentLocale;
	}

	public static void updateLanguage()
	{
		updateLanguage(currentLocale);
	}

	public static void updateLanguage(Locale locale)
	{
		String filePath = new StringBuilder().append(System.getProperty("user.dir")).append(File.separator).append("config")
				.append(File.separator).append("lang").append(File.separator).append(locale.toLanguageTag()).append(".lang").toString();
		try
		{
			words = KeyValueResource.load(filePath, Configuration.getPropFileEncoding()).getMap();
			// Set only after a successful load; on failure the locale, words and fields all stay
			// as they were.
			currentLocale = locale;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
		for (String name : langClasses)
		{
			try
			{
				updateLangClass(Class.forName(name));
			}
			catch (ClassNotFoundException e)
			{
			}
		}
	}

	static void updateLangClass(Class c)
	{
		for (Field f : c.getFields())
		{
			int m = f.getModifiers();
			if (!Modifier.isStatic(m) || Modifier.isFinal(m) || f.getType() != String.class)
				continue;
			try
			{
				// Recorded once per field, because after the first run the field holds a word and
				// re-reading it would lose the key. Example: a field holding LANG10002 becomes its
				// word, and a later switch still looks up LANG10002.
				if (!keys.containsKey(f))
					keys.put(f, (String) f.get(null));
				String key = keys.get(f);
				// The field name is tried before the key, so a file entry named like the field
				// wins.
				Object word = words.get(f.getName());
				if (word == null)
					word = words.get(key);
				f.set(null, word == null ? key : word);
			}
			catch (IllegalAccessException e)
			{
			}
		}
	}

	public static String getLangItem(String key)
	{
		return (String) words.get(key);
	}

	public static String getErrorCodeLabel(String code)
	{
		String s = getLangItem("ErrorCode_" + code);
		return s == null ? code : s;
	}

	public static String getChangePsdErrorCodeLabel(int code)
	{
		return getErrorCodeLabel("ChangePsd_" + code);
	}

	public static String getRegisterRegisterErrorCodeLabel(String code)
	{
		return getErrorCodeLabel("Register_" + code);
	}

	public static String getEbankSign()
	{
		String s = getLangItem("EbankSign");
		return s == null ? "" : s;
	}
}
