package jedi.v7.P1.client.frame.util;

import java.io.File;
import java.util.HashMap;

import javax.swing.ImageIcon;

/**
 * Images of the screens: the keys of ClientImage / WrtcImage are file names under images/ (user.dir).
 * Returns null when the file is missing.
 */
public class IconImageFactory
{
	private static HashMap<String, ImageIcon> cache = new HashMap<String, ImageIcon>();

	public static synchronized ImageIcon getImageIcon(String key)
	{
		ImageIcon icon = cache.get(key);
		if (icon == null)
		{
			File file = new File(System.getProperty("user.dir") + File.separator + "images" + File.separator + key);
			if (!file.isFile())
				return null;
			icon = new ImageIcon(file.getPath());
			cache.put(key, icon);
		}
		return icon;
	}
}
