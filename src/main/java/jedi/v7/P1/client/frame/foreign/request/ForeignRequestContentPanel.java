/*
 * Content panel that shows the foreign-request table inside a scroll pane. The table and its model
 * are created on first use and then reused, so createContentPanel and getTables share one
 * instance. It returns null for its configuration handler, top control panel and init
 * configuration file. It identifies itself by a fixed frame key and a localized title.
 */
package jedi.v7.P1.client.frame.foreign.request;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;

import jedi.v7.P1.client.config.ContentPanelCfgHandler;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.panel.ContentPanel;
import jedi.v7.P1.client.panel.TopControlPanel;

public final class ForeignRequestContentPanel extends ContentPanel {

    private static final long serialVersionUID = 8199735496380931055L;

    private ForeignRequest_Table table = null;

    private ForeignRequest_TableModel tableModel = null;

    private ForeignRequest_Table getTable() {
        if (table == null) {
            // The model is obtained first because the table is constructed around it.
            tableModel = getTableModel();
            table = new ForeignRequest_Table(tableModel);
            // Sets up the table with this package's renderer and ticket comparator and leaves the
            // other options null.
            ForeignRequest_Table.initJediFilterableSortTable$1a9b37b9(table,new ForeignRequest_TableRender(), null, new ForeignRequestComparator(), null, null, null);
        }
        return table;
    }

    private ForeignRequest_TableModel getTableModel() {
        if (tableModel == null) {
            tableModel = new ForeignRequest_TableModel();
        }
        return tableModel;
    }

    public ForeignRequestContentPanel(DockPanel dockPanel) {
        super(dockPanel);
    }


    @Override
    protected final void onInitialized() {
    }


    @Override
    protected final ContentPanelCfgHandler createCfgHandler(File cfgFile) {
        return null;
    }

    @Override
    protected final TopControlPanel createTopControlPanel() {
        return null;
    }

    @Override
    protected final JComponent createContentPanel() {
        JPanel contentPanel = new JPanel(new BorderLayout());

        // The scroll pane comes from the table itself and fills the centre of the border layout.
        contentPanel.add(getTable().createContainerScrollPane());

        return contentPanel;
    }


    @Override
    public final JTable[] getTables() {
        final ForeignRequest_Table table = getTable();
        return new JTable[]{
                table
        };
    }

    @Override
    protected final File getInitCfgFile(boolean isNewWorkplaces) {
        return null;
    }

    @Override
    public final String getFrameKey() {
        // Same key the frame panel uses to select this content panel.
        return "ForeignRequestFrame";
    }

    @Override
    public final String getFrameTitle() {
        return Lang.LANG10105;
    }

}
