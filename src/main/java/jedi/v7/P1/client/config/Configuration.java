/*
 * Parses the resource once in a static initializer and sorts the root's children into colour,
 * init-captain and group tables. Each getter reads the root's attributes when it is called. Any
 * failure to read or parse throws ExceptionInInitializerError, and the class cannot be used
 * afterwards.
 */
package jedi.v7.P1.client.config;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.XmlDocument;
import unnamed.XmlElement;

/**
 * The client's built-in configuration, read once from the class path resource configuration.xml beside this class.
 */
public class Configuration
{
	public static class TradeConfig
	{
		private boolean openNew;

		public boolean isOpenNew()
		{
			return openNew;
		}
	}

	private static XmlElement root;
	private static HashMap<String, LookAndFeelInfo> colors = new HashMap<String, LookAndFeelInfo>();
	private static HashMap<String, InitCaptainInfo> captains = new HashMap<String, InitCaptainInfo>();
	private static List<GroupItem> groups = new ArrayList<GroupItem>();
	private static TradeConfig tradeConfig = new TradeConfig();

	static
	{
		// Looked up relative to this class's package.
		try (InputStream in = Configuration.class.getResourceAsStream("configuration.xml"))
		{
			root = XmlDocument.parseStream(in);
			for (int i = 0; i < root.getChildCount(); i++)
			{
				XmlElement e = root.getChild(i);
				// Tag names match case-insensitively, and other children are ignored. A repeated
				// name replaces the earlier Color or InitCaptain entry, while groups keep document
				// order and duplicates.
				if (e.getTagName().equalsIgnoreCase("Color"))
					colors.put(e.getAttribute("name"), new LookAndFeelInfo(e.getAttribute("name"), e.getAttribute("fileName")));
				else if (e.getTagName().equalsIgnoreCase("InitCaptain"))
					captains.put(e.getAttribute("name"), new InitCaptainInfo(e.getBoolean("enable"), e.getAttribute("fileName")));
				else if (e.getTagName().equalsIgnoreCase("Group"))
					groups.add(new GroupItem(e.getAttribute("name"), e.getAttribute("value")));
			}
			tradeConfig.openNew = root.getBoolean("openNew");
		}
		catch (Exception e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}

	public static String getID()
	{
		return root.getAttribute("ID");
	}

	public static String getVersion()
	{
		return root.getAttribute("version");
	}

	public static boolean isShowVersion()
	{
		return root.getBoolean("showVersion");
	}

	public static String getPropFileEncoding()
	{
		return root.getAttribute("propFileEncoding");
	}

	public static String getDefaultType()
	{
		return root.getAttribute("defaultType");
	}

	public static String getDefaultWithdrawType()
	{
		return root.getAttribute("defaultWithdrawType");
	}

	public static boolean isCancelClickTrade()
	{
		return root.getBoolean("cancelClickTrade");
	}

	public static TradeConfig getTradeConfig()
	{
		return tradeConfig;
	}

	public static TimeZone getTimeZone()
	{
		// An unrecognised ID yields GMT rather than an error.
		return TimeZone.getTimeZone(root.getAttribute("timeZone"));
	}

	public static Locale getLocale()
	{
		// Expects a hyphenated tag such as zh-CN; zh_CN with an underscore does not parse as a
		// region.
		return Locale.forLanguageTag(root.getAttribute("locale"));
	}

	public static LookAndFeelInfo getDefaultColorInfo()
	{
		// Returns null when defaultColor names no Color element.
		return getColorInfo(root.getAttribute("defaultColor"));
	}

	public static LookAndFeelInfo getColorInfo(String name)
	{
		return colors.get(name);
	}

	public static InitCaptainInfo getInitCaptainInfo(String name)
	{
		return captains.get(name);
	}

	static List<GroupItem> getGroups()
	{
		// Returns the live list, so a caller that modifies it changes what every later caller
		// sees.
		return groups;
	}
}
