/*
 * Content panel for the foreign trade history view, holding one filterable sort table in a scroll
 * pane, with no top control bar. The table and its model are created on first access and then
 * reused, so createContentComponent and getTables share one instance. The table is wired with the
 * history renderer and the ticket comparator. No config file or config handler is supplied, and
 * the frame key and title match those of the enclosing frame panel.
 */
package jedi.v7.P1.client.frame.foreign.histroy;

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

/**
 * 面板
 * 
 * @see FramePanel
 * 
 */
public final class ForeignHistroyContentPanel extends ContentPanel {

	/*-------------------------- 常量 --------------------------*/
	private static final long SERIAL_ID = 8199735496380931055L;

	private ForeignHistroy_Table table = null;
	private ForeignHistroy_TableModel model = null;

	public ForeignHistroyContentPanel(DockPanel dockFrame) {
		super(dockFrame);
	}

	@Override
	protected final void onInit() {

	}

	/******************************
	 * GUI
	 ******************************/
	@Override
	protected final TopControlPanel createTopControlPanel() {
		return null;
	}

	@Override
	protected final JComponent createContentComponent() {
		JPanel centerPanel = new JPanel(new BorderLayout());
		centerPanel.add(this.getTable().createContainerScrollPane());

		return centerPanel;
	}

	private ForeignHistroy_Table getTable() {
		if (table == null) {
			table = new ForeignHistroy_Table(this.getTableModel());
			// The renderer and the ticket comparator are set here once, right after the table is
			// built, so later calls reuse an already configured table.
			ForeignHistroy_Table.initJediFilterableSortTable(this.table, new ForeignHistroy_TableRender(),
					null, new ForeignHistroyCellComparator(), null, null, null);
		}
		return table;
	}

	private ForeignHistroy_TableModel getTableModel() {
		if (model == null) {
			model = new ForeignHistroy_TableModel();
		}
		return model;
	}

	/******************************
	 * 处理store!load cfg事件
	 ******************************/

	@Override
	public final JTable[] getTables() {
		return new JTable[] { this.getTable() };
	}

	@Override
	protected final File getInitCfgFile(boolean useDefault) {
		return null;
	}

	@Override
	protected final ContentPanelCfgHandler createCfgHandler(File cfgFile) {
		return null;
	}

	/******************************
	 * FrameKey,Title
	 ******************************/
	@Override
	public final String getFrameKey() {
		// Same key as ForeignHistroy_FramePanle, which makes this panel current by passing this
		// key after adding it.
		return "ForeignHistroyFrame";
	}

	@Override
	public final String getFrameTitle() {
		return Lang.LANG10106;
	}
}
