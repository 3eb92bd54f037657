/*
 * Dockable frame, keyed "TradeFrame", that holds a single TradeTablePanel as its current content
 * and takes its titles and tooltip from Lang.
 */
package jedi.v7.P1.client.frame.trade1;

import java.io.File;

import jedi.v7.P1.client.config.DefaultFramePanelCfgHandler;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.panel.FramePanel;

/**
 * 持仓与委托窗口(TradeFrame)
 */
public class TradeFramePanel extends FramePanel {

	private static final long serialVersionUID = 2893011837622307645L;

	private TradeTablePanel tradePanel;

	public TradeFramePanel(DockPanel dockPanel) {
		super(dockPanel);
		// initComponent runs first, so the trade panel already exists when updateColor and
		// resetFramePanelCfg are called.
		initComponent();
		updateColor();
		resetFramePanelCfg();
	}

	private void initComponent() {
		tradePanel = new TradeTablePanel(dockPanel);
		addContentPanel(tradePanel);
		// The current content is chosen by the content panel's own key, "trade", not by this
		// frame's key.
		changeCurentContentPanel(tradePanel.getFrameKey());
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
		return "TradeFrame";
	}

	@Override
	public String getFrameTitle() {
		return Lang.FrameTitle_Trade;
	}

	@Override
	public String getFrameSideTitle() {
		return Lang.FrameSideTitle_Trade;
	}

	@Override
	public String getFrameTabTitle() {
		return Lang.FrameTabTitle_Trade;
	}

	@Override
	public String getFrameTooltip() {
		return Lang.FrameTooltip_Trades;
	}
}
