/*
 * Dockable frame for the closed-position list. The constructor creates one
 * ClosedPositionContentPanel, adds it and makes it current through its frame key, then applies
 * colours and frame settings. The title, side title, tab title and tooltip all return the same
 * localized text.
 */
package jedi.v7.P1.client.frame.closeposition;

import java.io.File;

import jedi.v7.P1.client.config.DefaultFramePanelCfgHandler;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.panel.FramePanel;

/**
 * 平仓记录窗口(ClosedPositionFrame)
 */
public class ClosePositionFramePanel extends FramePanel {

	private static final long serialVersionUID = -6993925870640405717L;

	private ClosedPositionContentPanel closedPanel;

	public ClosePositionFramePanel(DockPanel dockPanel) {
		super(dockPanel);
		initComponent();
		updateColor();
		resetFramePanelCfg();
	}

	private void initComponent() {
		closedPanel = new ClosedPositionContentPanel(dockPanel);
		addContentPanel(closedPanel);
		changeCurentContentPanel(closedPanel.getFrameKey());
	}

	/**
	 * Returns null, as getInitCfgFile does, so this frame supplies no settings handler or file.
	 */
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
		// The frame key is distinct from the content panel's own key, "closedposition".
		return "ClosedPositionFrame";
	}

	@Override
	public String getFrameTitle() {
		return Lang.FrameTitle_ClosedPosition;
	}

	@Override
	public String getFrameSideTitle() {
		return Lang.FrameTitle_ClosedPosition;
	}

	@Override
	public String getFrameTabTitle() {
		return Lang.FrameTitle_ClosedPosition;
	}

	@Override
	public String getFrameTooltip() {
		return Lang.FrameTitle_ClosedPosition;
	}
}
