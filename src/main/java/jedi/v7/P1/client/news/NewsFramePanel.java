/*
 * Dockable news frame, keyed "NewsFrame". It holds one NewsContentPanel as its current content,
 * with that panel's top panel in the panel's north region, and uses Lang.News for every title and
 * for the tooltip.
 */
package jedi.v7.P1.client.news;

import java.awt.BorderLayout;
import java.io.File;

import jedi.client.news.NewsContentPanel;
import jedi.v7.P1.client.config.DefaultFramePanelCfgHandler;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.panel.FramePanel;

/**
 * 新闻窗口: 新闻源/分组选择在上, 新闻表格在下.
 */
public class NewsFramePanel extends FramePanel {

	private static final long serialVersionUID = -2408720513370155235L;

	private NewsContentPanel newsPanel;

	public NewsFramePanel(DockPanel p_dockPanel) {
		super(p_dockPanel);
		// initComponent runs before updateColor and resetFramePanelCfg, so the news panel exists
		// when they run.
		initComponent();
		updateColor();
		resetFramePanelCfg();
	}

	private void initComponent() {
		newsPanel = new NewsContentPanel(dockPanel);
		addContentPanel(newsPanel);
		// The top panel is added after the news panel has been registered as content, into the
		// news panel itself rather than into this frame.
		newsPanel.add(newsPanel.getTopPanel(), BorderLayout.NORTH);
		changeCurentContentPanel(newsPanel.getFrameKey());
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
		return "NewsFrame";
	}

	@Override
	public String getFrameTitle() {
		return Lang.News;
	}

	@Override
	public String getFrameSideTitle() {
		return Lang.News;
	}

	@Override
	public String getFrameTabTitle() {
		return Lang.News;
	}

	@Override
	public String getFrameTooltip() {
		return Lang.News;
	}
}
