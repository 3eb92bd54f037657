/*
 * Frame panel holding one content panel, the focus-market price table. Construction builds that
 * panel, registers it with the API data proxy for live data, and makes it current before colours
 * are applied. Adding or removing an instrument changes the panel and then saves the panel's
 * settings at once, so the list persists.
 */
package jedi.v7.P1.client.frame.trace;

import java.io.File;

import jedi.v7.P1.client.config.DefaultFramePanelCfgHandler;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.panel.FramePanel;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;

/**
 * 焦点市场盘面("FocusMKTFrame")：用户从报价表菜单加入的产品的报价表，产品列表保存于用户配置。
 */
public class FocusMKTFramePanel extends FramePanel {
	private static final long serialVersionUID = -8008417994335404785L;

	FocusMktPanel focusMktPanel;

	public FocusMKTFramePanel(DockPanel dockPanel) {
		super(dockPanel);
		initComponent();
		updateColor();
	}

	private void initComponent() {
		focusMktPanel = new FocusMktPanel(dockPanel);
		addContentPanel(focusMktPanel);
		APIDataChangeListenerProxy.getInstance().addListener(focusMktPanel);
		changeCurentContentPanel(focusMktPanel.getTypeName());
	}

	/**
	 * 把产品加入焦点市场并保存
	 */
	public void appendInstrumentToFocusMkt(String instrument) {
		focusMktPanel.addInstrument(instrument);
		// Each change is written immediately because this frame keeps no configuration file of its
		// own.
		focusMktPanel.saveSettings();
	}

	/**
	 * 把产品移出焦点市场并保存
	 */
	public void removeInstrumentToFocusMkt(String instrument) {
		focusMktPanel.removeInstrument(instrument);
		focusMktPanel.saveSettings();
	}

	@Override
	public String getFrameKey() {
		return "FocusMKTFrame";
	}

	@Override
	public String getFrameTitle() {
		return Lang.FrameTitle_FocusMarket;
	}

	@Override
	public String getFrameSideTitle() {
		return Lang.FrameSideTitle_FocusMarket;
	}

	@Override
	public String getFrameTabTitle() {
		return Lang.FrameTabTitle_FocusMarket;
	}

	@Override
	public String getFrameTooltip() {
		return Lang.FrameTooltip_FocusMkt;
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
