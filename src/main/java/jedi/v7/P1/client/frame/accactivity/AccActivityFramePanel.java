/*
 * Docked frame holding a single AccActivityContentPanel, which it adds and makes the current
 * content. It keeps no configuration file, so both configuration hooks return null, and all four
 * title getters return the same Lang.AccountActivity text.
 */
package jedi.v7.P1.client.frame.accactivity;

import java.io.File;

import jedi.v7.P1.client.config.DefaultFramePanelCfgHandler;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.panel.FramePanel;

/**
 * 帐户活动窗口(AccActivityFrame)
 */
public class AccActivityFramePanel extends FramePanel {

	private static final long serialVersionUID = 7433307315622398706L;

	private AccActivityContentPanel activityPanel;

	public AccActivityFramePanel(DockPanel dockPanel) {
		super(dockPanel);
		initComponent();
		updateColor();
		resetFramePanelCfg();
	}

	private void initComponent() {
		// The content panel is created and added here, before the constructor calls updateColor
		// and resetFramePanelCfg.
		activityPanel = new AccActivityContentPanel(dockPanel);
		addContentPanel(activityPanel);
		// Switches to the content panel by its own key "accactivity", which differs from this
		// frame's key "AccActivityFrame".
		changeCurentContentPanel(activityPanel.getFrameKey());
	}

	@Override
	public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File file) {
		return null;
	}

	@Override
	public File getInitCfgFile(boolean forSave) {
		return null;
	}

	@Override
	public String getFrameKey() {
		return "AccActivityFrame";
	}

	@Override
	public String getFrameTitle() {
		return Lang.AccountActivity;
	}

	@Override
	public String getFrameSideTitle() {
		return Lang.AccountActivity;
	}

	@Override
	public String getFrameTabTitle() {
		return Lang.AccountActivity;
	}

	@Override
	public String getFrameTooltip() {
		return Lang.AccountActivity;
	}
}
