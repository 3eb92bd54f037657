/*
 * Frame panel holding one content panel, the recent-trade price table. Construction creates that
 * panel, registers it with the API data proxy, and makes it current before colours are applied.
 * Titles come from Lang, and the frame key is "RecentTradeFrame".
 */
package jedi.v7.P1.client.frame.trace;

import java.io.File;

import jedi.v7.P1.client.config.DefaultFramePanelCfgHandler;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.panel.FramePanel;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;

/**
 * 最近交易盘面("RecentTradeFrame")：用户最近交易过的产品的报价表，最近交易的在前。
 */
public class RecentTradeFramePanel extends FramePanel {
	private static final long serialVersionUID = 2962296870930451770L;

	RecentTradeContentPanel recentTradePanel;

	public RecentTradeFramePanel(DockPanel dockPanel) {
		super(dockPanel);
		initComponent();
		updateColor();
	}

	private void initComponent() {
		recentTradePanel = new RecentTradeContentPanel(dockPanel);
		addContentPanel(recentTradePanel);
		// Registration is what delivers onTradeChanged and onOrderChanged to the panel; without it
		// the list would refresh only when shown.
		APIDataChangeListenerProxy.getInstance().addListener(recentTradePanel);
		changeCurentContentPanel(recentTradePanel.getTypeName());
	}

	@Override
	public String getFrameKey() {
		return "RecentTradeFrame";
	}

	@Override
	public String getFrameTitle() {
		return Lang.FrameTitle_RecentTrade;
	}

	@Override
	public String getFrameSideTitle() {
		return Lang.FrameSideTitle_RecentTrade;
	}

	@Override
	public String getFrameTabTitle() {
		return Lang.FrameTabTitle_RecentTrade;
	}

	@Override
	public String getFrameTooltip() {
		return Lang.FrameTooltip_RecentTrade;
	}

	@Override
	public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File cfgFile) {
		return new DefaultFramePanelCfgHandler(this, cfgFile);
	}

	/** 只有一个内容面板，无需保存 */
	@Override
	public File getInitCfgFile(boolean forSave) {
		return null;
	}
}
