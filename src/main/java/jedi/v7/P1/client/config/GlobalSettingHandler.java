/*
 * Keeps one colour-scheme name, read from the root element's colorName attribute and written back
 * as a single element.
 */
package jedi.v7.P1.client.config;

import com.ximpleware.VTDNav;

import java.io.File;

/**
 * config/clientUICfg/<prefix>_Globe.xml: the user's colour scheme, {@code <Globe colorName="..."/>}.
 */
public class GlobalSettingHandler extends AbstractUserSettingHandler
{
	private static final long serialVersionUID = 4512086218376170211L;

	private String colorName;

	public GlobalSettingHandler(File file)
	{
		super(file);
	}

	@Override
	protected boolean parseUserSetting(VTDNav nav)
	{
		try
		{
			int idx = nav.getAttrVal("colorName");
			// A missing attribute gives null.
			colorName = idx >= 0 ? nav.toString(idx).trim() : null;
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	@Override
	public String getUserSettingInfo()
	{
		// null is saved as an empty attribute, which reloads as an empty string rather than null.
		return "<Globe colorName=\"" + (colorName == null ? "" : colorName) + "\"/>\r\n";
	}

	public String getColorName()
	{
		return colorName;
	}

	public void setColorName(String colorName)
	{
		this.colorName = colorName;
	}
}
