/*
 * Builds the dockable news panel, which pairs a sortable table of news items backed by
 * NewsTableModel with a separate top control panel that holds the source filter. init fills the
 * model from the registry's current feed and queues one table refresh on the event thread. It then
 * registers the model for later news and registers an observer that re-filters when sources
 * change. createComponent must run after init, because it wraps the table that init builds in a
 * scroll pane. Actions from the filter panel also re-run the model filter.
 */
package jedi.client.news;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ContentPanelCfgHandler;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.frame.component.MTP3ClientTable;
import jedi.v7.P1.client.frame.component.MTP3SortableTableModel;
import jedi.v7.P1.client.frame.util.ColumnChooserInstaller;
import jedi.v7.P1.client.news.source.NewsSourceRegistry;
import jedi.v7.P1.client.panel.ContentPanel;
import jedi.v7.P1.client.panel.TopControlPanel;
import jedi.v7.P1.client.util.rss.NewsData;

public final class NewsContentPanel extends ContentPanel {
    /**
     * The package's listeners and the refresh task read these fields directly to reach the model,
     * the table and the top panel.
     */
    NewsTableModel model;
    MTP3ClientTable table;
    NewsTableTopControlPanel topPanel;

    public NewsContentPanel(DockPanel panel) {
        super(panel);
    }

    @Override
    protected final void init() {
        model = new NewsTableModel(this);
        table = new NewsTable(new MTP3SortableTableModel(model));
        ((MTP3SortableTableModel) table.getModel()).setComparator(new NewsRowComparator());
        table.addMouseListener(new NewsRowMouseAdapter(this));
        table.setDefaultCellRenderer(new NewsTableCellRenderer());
        // Items already in the feed are loaded with false passed, and a single refresh is queued
        // afterwards on the event thread.
        for (NewsData news : NewsSourceRegistry.INSTANCE.getNewsFeed().getNewsList()) {
            model.receiveNews(news, false);
        }
        SwingUtilities.invokeLater(new NewsRefreshTask(this));
        // The receiver is registered after the initial load, so news that arrives later reaches
        // the model through this callback.
        NewsSourceRegistry.INSTANCE.getNewsFeed().addNewsReceiver(model);
        NewsSourceRegistry.INSTANCE.addSourceListener(new NewsSourceObserverImpl(this));
        topPanel = new NewsTableTopControlPanel();
        topPanel.setOpaque(false);
        topPanel.addActionListener(new FilterActionListener(this));
    }

    /**
     * //assign the Top Panel
     */
    private void initTopPanel() {
        topPanel = new NewsTableTopControlPanel();
        topPanel.setOpaque(false);
        topPanel.addActionListener(new FilterActionListener(this));
    }

    public final JComponent getTopPanel() {
        return topPanel;
    }

    @Override
    protected final TopControlPanel createTopControlPanel() {
        return null;
    }

    private String[] getFilterSources() {
        return topPanel.getFilterSource();
    }

    private void rebuildTable() {
        model = new NewsTableModel(this);
        table = new NewsTable(new MTP3SortableTableModel(model));
        ((MTP3SortableTableModel) table.getModel()).setComparator(new NewsRowComparator());
        table.addMouseListener(new NewsRowMouseAdapter(this));
        table.setDefaultCellRenderer(new NewsTableCellRenderer());
        for (NewsData news : NewsSourceRegistry.INSTANCE.getNewsFeed().getNewsList()) {
            model.receiveNews(news, false);
        }
        SwingUtilities.invokeLater(new NewsRefreshTask(this));
        NewsSourceRegistry.INSTANCE.getNewsFeed().addNewsReceiver(model);
        NewsSourceRegistry.INSTANCE.addSourceListener(new NewsSourceObserverImpl(this));
    }

    private void loadNews() {
        for (NewsData news : NewsSourceRegistry.INSTANCE.getNewsFeed().getNewsList()) {
            model.receiveNews(news, false);
        }
        SwingUtilities.invokeLater(new NewsRefreshTask(this));
    }

    @Override
    protected final JComponent createComponent() {
        JPanel panel = new JPanel(new BorderLayout());
        JScrollPane pane = new JScrollPane(table);
        panel.add(pane);
        // Once the scroll pane wraps the table, the table's parent is the viewport, so this colors
        // the area behind and below the rows.
        table.getParent().setBackground(ClientColor.Color_TableScroll_bg);
        ColumnChooserInstaller.installColumnChooser(table);
        return panel;
    }

    @Override
    public final JTable[] getTables() {
        return new JTable[]{table};
    }

    @Override
    public final String getPanelId() {
        return "NewsFrame";
    }

    @Override
    public final String getTitle() {
        return Lang.ContentPanelLabel_News;
    }

    @Override
    protected final ContentPanelCfgHandler createConfigHandler(File cfgFile) {
        // No configuration handler or file is provided, and both methods return null.
        return null;
    }

    @Override
    protected final File getConfigFile(boolean create) {
        return null;
    }
}
