/*
 * The constructor passes the parsed navigator to the subclass hook and stores its result as the
 * success flag. Saving puts an XML declaration in front of the subclass text.
 */
package jedi.v7.P1.client.config;

import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A user setting file: parsed with vtd-xml when created (the subclass reads it from the root element in
 * parseUserSetting), written back from getUserSettingInfo().
 */
public abstract class AbstractUserSettingHandler implements Serializable
{
	private static final long serialVersionUID = -2517410846517035116L;

	private File file;
	private boolean parseSucceed;

	public AbstractUserSettingHandler(File file)
	{
		this.file = file;
		// A null or absent file skips parsing and leaves the success flag false.
		if (file == null || !file.isFile())
			return;
		try
		{
			VTDGen gen = new VTDGen();
			gen.setDoc(Files.readAllBytes(file.toPath()));
			gen.parse(false);
			// This call runs inside the superclass constructor, before subclass field initializers
			// and constructor bodies have run.
			parseSucceed = parseUserSetting(gen.getNav());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	protected abstract boolean parseUserSetting(VTDNav nav);

	public abstract String getUserSettingInfo();

	public boolean isParseUserSettingSucceed()
	{
		return parseSucceed;
	}

	public boolean saveUserSettingInfo()
	{
		try
		{
			file.getParentFile().mkdirs();
			// Overwrites the whole file in UTF-8; any failure, including a null file, returns
			// false.
			Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n" + getUserSettingInfo()).getBytes(StandardCharsets.UTF_8));
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
}
