/*
 * Dockable frame keyed "OpenPosSummaryFrame" that holds one OpenPosSummaryContentPanel and selects
 * it at once. The constructor adds and selects the content panel before colours and frame
 * configuration are applied. Title, side title, tab title and tooltip all use the same Lang
 * string, and the null results of createFramePanelCfgHandler and getInitCfgFile leave the frame
 * with no configuration file of its own.
 */
package jedi.v7.P1.client.frame.openpossummary;

import java.io.File;

import jedi.v7.P1.client.config.DefaultFramePanelCfgHandler;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.panel.FramePanel;

/**
 * 持仓汇总窗口(OpenPosSummaryFrame)
 */
public class OpenPosSummary_FramePanle extends FramePanel {

	private static final long serialVersionUID = 1204658427307787413L;

	private OpenPosSummaryContentPanel summaryPanel;

	public OpenPosSummary_FramePanle(DockPanel dockPanel) {
		super(dockPanel);
		initComponent();
		updateColor();
		resetFramePanelCfg();
	}

	private void initComponent() {
		summaryPanel = new OpenPosSummaryContentPanel(dockPanel);
		addContentPanel(summaryPanel);
		changeCurentContentPanel(summaryPanel.getFrameKey());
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
		return "OpenPosSummaryFrame";
	}

	@Override
	public String getFrameTitle() {
		return Lang.FrameTitle_OpenPosSummary;
	}

	@Override
	public String getFrameSideTitle() {
		return Lang.FrameTitle_OpenPosSummary;
	}

	@Override
	public String getFrameTabTitle() {
		return Lang.FrameTitle_OpenPosSummary;
	}

	@Override
	public String getFrameTooltip() {
		return Lang.FrameTitle_OpenPosSummary;
	}
}
