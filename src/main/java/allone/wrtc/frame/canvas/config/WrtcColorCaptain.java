/*
 * Loads the colour file named by the client's default colour setting and writes each Color it
 * holds into the WrtcColor field of the same name.
 */
package allone.wrtc.frame.canvas.config;

import allone.crypto.AES.KeyValueResource;

import java.awt.Color;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import jedi.v7.P1.client.config.Configuration;

/** Sets the WrtcColor fields from the client's colour file config/color/<file of the default colour>. */
public class WrtcColorCaptain
{
	public static void updateColor()
	{
		String filePath = new StringBuilder().append(System.getProperty("user.dir")).append(File.separator).append("config")
				.append(File.separator).append("color").append(File.separator)
				.append(Configuration.getDefaultColorInfo().getFileName()).toString();
		HashMap map;
		try
		{
			// On any load failure the trace is printed and every colour stays as it was.
			map = KeyValueResource.load(filePath, Configuration.getPropFileEncoding()).getMap();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
		for (Field f : WrtcColor.class.getFields())
		{
			Object value = map.get(f.getName());
			// A key missing from the file gives null and is skipped; final fields are skipped
			// because set would refuse them.
			if (!(value instanceof Color) || Modifier.isFinal(f.getModifiers()))
				continue;
			try
			{
				f.set(null, value);
			}
			catch (IllegalAccessException e)
			{
			}
		}
	}
}
