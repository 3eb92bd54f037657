/*
 * Ties a user setting file to a content panel. Its parse hook accepts any parsed file, and
 * subclasses fill the panel in initContentPanel.
 */
package jedi.v7.P1.client.config;

import com.ximpleware.VTDNav;

import java.io.File;

import jedi.v7.P1.client.panel.ContentPanel;

public abstract class ContentPanelCfgHandler extends AbstractUserSettingHandler
{
	private static final long serialVersionUID = 7781453512093474880L;

	private ContentPanel contentPanel;

	public ContentPanelCfgHandler(ContentPanel contentPanel, File file)
	{
		// The parse runs here, before contentPanel is assigned.
		super(file);
		this.contentPanel = contentPanel;
	}

	public ContentPanel getContentPanel()
	{
		return contentPanel;
	}

	@Override
	protected boolean parseUserSetting(VTDNav nav)
	{
		return true;
	}

	public abstract boolean initContentPanel();
}
