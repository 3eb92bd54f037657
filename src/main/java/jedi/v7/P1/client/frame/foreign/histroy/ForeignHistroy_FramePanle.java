/*
 * Frame panel wrapping one ForeignHistroyContentPanel. The constructor builds, adds and selects
 * that panel, then updates colours and resets the frame config. No config file or handler is
 * supplied, and every title and tooltip uses the same language label.
 */
package jedi.v7.P1.client.frame.foreign.histroy;

import java.io.File;

import jedi.v7.P1.client.config.DefaultFramePanelCfgHandler;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.panel.FramePanel;

public class ForeignHistroy_FramePanle extends FramePanel {

	private static final long serialVersionUID = 8741159035600004435L;

	private ForeignHistroyContentPanel openOrderPanel;
	
	public ForeignHistroy_FramePanle(DockPanel p_dockPanel) {
		super(p_dockPanel);
		initComponent();
		updateColor();
		resetFramePanelCfg();
	}

	private void initComponent() {
		openOrderPanel = new ForeignHistroyContentPanel(dockPanel);
		addContentPanel(openOrderPanel);
		// The content panel is selected by its own frame key, which equals this frame's key.
		changeCurentContentPanel(openOrderPanel.getFrameKey());
		
	}

	@Override
	public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File file) {
		return null;
	}

	@Override
	public File getInitCfgFile(boolean flag) {
		return null;
	}

	@Override
	public String getFrameKey() {
		return "ForeignHistroyFrame";
	}

	@Override
	public String getFrameTitle() {
		return Lang.LANG10106;
	}

	@Override
	public String getFrameSideTitle() {
		return Lang.LANG10106;
	}

	@Override
	public String getFrameTabTitle() {
		return Lang.LANG10106;
	}

	@Override
	public String getFrameTooltip() {
		return Lang.LANG10106;
	}

}
