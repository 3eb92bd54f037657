/*
 * Loads and saves the user's color scheme name through GlobalSettingHandler and applies it with
 * ClientColorCaptain. applyColorScheme looks for a settings file under
 * user.dir/config/clientUICfg, first with the session's settings prefix and then with a bare
 * underscore prefix. When nothing usable is read, it falls back to Configuration's default color
 * info. saveColorScheme writes the current color name back to the prefixed file only. Both file
 * paths are built from the "Globe" InitCaptainInfo file name and exist only when that entry is
 * present and enabled.
 */
package jedi.v7.P1.client.frame.util;

import java.io.File;

import jedi.v7.P1.client.config.ClientColorCaptain;
import jedi.v7.P1.client.config.Configuration;
import jedi.v7.P1.client.config.GlobalSettingHandler;
import jedi.v7.P1.client.config.InitCaptainInfo;
import jedi.v7.P1.client.config.LookAndFeelInfo;
import jedi.v7.P1.client.news.source.NewsSourceRegistry;

import unnamed.ClientSession;

/**
 * <pre>
 * 查找color name的顺序:
 * 1)尝试config/clientUICfg/{前缀}_{文件名}
 * 2)尝试config/clientUICfg/_{文件名}
 * 3)读取Configuration.getDefaultColorInfo()作为默认
 *
 * </pre>
 */
public final class ColorSettingsLoader {

	/**
	 * Returns the prefixed file when it exists as a regular file. Otherwise it returns the
	 * underscore-prefixed file built from the same Globe file name, or null when Globe is absent
	 * or disabled. The fallback file is returned without checking that it exists.
	 */
	private static File findSettingsFile() {
		File setting = buildSettingsFileWithPrefix();
		if (setting == null || (!setting.isFile() || !setting.exists()))
		{
			InitCaptainInfo globle = Configuration.getInitCaptainInfo("Globe");
			if (globle != null && globle.isEnable()) {
			
				String fileName = globle.getFileName();
				fileName = new StringBuilder(String.valueOf(System.getProperty("user.dir")))
						.append(File.separator)
						.append("config").append(File.separator)
						.append("clientUICfg")
						.append(File.separator).append("_")
						.append(fileName).toString();
				setting = new File(fileName);
			}
			else
			{
				setting = null;
			}
		}
		return setting;
	}
	
	/**
	 * Builds the underscore-prefixed path on its own, with no existence check, or returns null
	 * when Globe is absent or disabled.
	 */
	private static File buildSettingsFile() {
		InitCaptainInfo globle = Configuration.getInitCaptainInfo("Globe");
		if (globle != null && globle.isEnable()) {
		
			String fileName = globle.getFileName();
			fileName = new StringBuilder(String.valueOf(System.getProperty("user.dir")))
					.append(File.separator)
					.append("config").append(File.separator)
					.append("clientUICfg")
					.append(File.separator).append("_")
					.append(fileName).toString();
			return new File(fileName);
		}
		return null;
	}
	
	/**
	 * With user.dir "/home/u", prefix "abc" and Globe file name "ui.xml", the result on a
	 * Unix-style system is /home/u/config/clientUICfg/abc_ui.xml. Returns null when Globe is
	 * missing or disabled.
	 */
	private static File buildSettingsFileWithPrefix() {
		InitCaptainInfo globle = Configuration.getInitCaptainInfo("Globe");
		if (globle != null && globle.isEnable()) {
		
			String fileName = globle.getFileName();
			fileName = new StringBuilder(String.valueOf(System.getProperty("user.dir")))
					.append(File.separator)
					.append("config").append(File.separator)
					.append("clientUICfg")
					.append(File.separator)
					.append(ClientSession.getSettingsPrefix()).append("_")
					.append(fileName).toString();
			File file = new File(fileName);
			return file;
		}
		return null;
	}
	/**
	 * Resolves the file the same way as findSettingsFile, then applies the stored color name or,
	 * failing that, the configured default.
	 */
	public static void applyColorScheme() {
		NewsSourceRegistry.instance.setEnabled(true);
		
		File file = buildSettingsFileWithPrefix();
		if (file == null || (!file.isFile() || !file.exists()))
		{
			InitCaptainInfo globle = Configuration.getInitCaptainInfo("Globe");
			if (globle != null && globle.isEnable()) {
			
				String fileName = globle.getFileName();
				fileName = new StringBuilder(String.valueOf(System.getProperty("user.dir")))
						.append(File.separator)
						.append("config").append(File.separator)
						.append("clientUICfg")
						.append(File.separator).append("_")
						.append(fileName).toString();
				file = new File(fileName);
			}
			else
			{//如果Configure中没有配置,clientColor只能是退为空
				file = null;
			}
		}
		
		// file may be null here when Globe is absent or disabled. The handler then reports the
		// outcome through isParseUserSettingSucceed.
		GlobalSettingHandler handler = new GlobalSettingHandler(file);

		// A failed parse and a missing color name both fall back to the configured default. When
		// that default is also null, the current color is left unchanged.
		if ((!handler.isParseUserSettingSucceed()) || 
			(handler.getColorName() == null)) {
			
			//重新读取配置中的值
			LookAndFeelInfo globalInfo = Configuration.getDefaultColorInfo();
			if (globalInfo != null)
				ClientColorCaptain.updateColor(globalInfo.getName());
			return;
		}

		/* 设置自定义主题*/
		try {
			
			String colorName = handler.getColorName();
			if (colorName != null)
				ClientColorCaptain.updateColor(colorName);
			else {
				LookAndFeelInfo globalInfo = Configuration.getDefaultColorInfo();
				if (globalInfo == null)
					return;
				ClientColorCaptain.updateColor(globalInfo.getName());
			}
		} catch (Exception e) {
			// Any exception from applying the stored name is printed, and the configured default
			// is applied instead when one exists.
			e.printStackTrace();
			LookAndFeelInfo globalInfo = Configuration.getDefaultColorInfo();
			if (globalInfo != null)
				ClientColorCaptain.updateColor(globalInfo.getName());
		}
	}

	/**
	 * Always targets the prefixed file, even when the color was read from the underscore-prefixed
	 * fallback. It passes null to the handler when Globe is missing or disabled.
	 */
	public static void saveColorScheme() {
		GlobalSettingHandler handler = new GlobalSettingHandler(buildSettingsFileWithPrefix());

		handler.setColorName( ClientColorCaptain.getColorName());
		handler.saveUserSettingInfo();
	}
	
}
