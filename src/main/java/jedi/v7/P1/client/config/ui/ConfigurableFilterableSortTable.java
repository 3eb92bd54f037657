/*
 * A sortable, filterable table whose column layout and row height are saved and restored through
 * the settings tree. When the table has an id, construction registers a TableConfigNode for it
 * under the UserSettingsManager root. createPresetColumnFromModel later reloads the stored
 * settings, which come back into createPresetColumnsFromModel. createContainerScrollPane reads the
 * stored corner-button flag.
 */
package jedi.v7.P1.client.config.ui;

import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.frame.trade1.IDTableProperty;
import jedi.v7.P1.client.frame.trade1.TablePropertyParser;
import jedi.v7.station.comm.ui.table.JediFilterableSortTable;
import jedi.v7.station.comm.ui.table.model.JediActualColumnFilterableTableModel;

import unnamed.XmlElement;

public abstract  class ConfigurableFilterableSortTable extends JediFilterableSortTable{

	private static final long serialVersionUID = -3583912625139088323L;

	/**
	 * Null when getTableID() returned null at construction. Every settings feature then does
	 * nothing for this table.
	 */
	private TableConfigNode cfgUtil;

	public ConfigurableFilterableSortTable(JediActualColumnFilterableTableModel actualModel) {
		this(actualModel, true);
	}

	public ConfigurableFilterableSortTable(	JediActualColumnFilterableTableModel actualModel, boolean useSelectedHighlighter) {
		super(actualModel, useSelectedHighlighter);
		initConfigUtil();
	}

	/**
	 * Runs inside the constructor, so getTableID is called before any subclass field initializers
	 * have run.
	 */
	private void initConfigUtil() {
		if (getTableID() == null) {
			return;
		}
		cfgUtil = new TableConfigNode(this);
		UserSettingsManager.getInstance().addChild(cfgUtil);
	}

	public void createPresetColumnFromModel() {
		try {
			if (cfgUtil == null) {
				return;
			}

			// Any exception thrown during the reload, including parse failures, is printed and not
			// rethrown.
			cfgUtil.reload();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void createPresetColumnsFromModel(String[] presetColmnIds) {
		if (this.actualModel == null) {
			return;
		}

		// All view columns are removed first, so the resulting column order is exactly the order
		// of presetColmnIds.
		TableColumnModel cm = getColumnModel();
		while (cm.getColumnCount() > 0) {
			cm.removeColumn(cm.getColumn(0));
		}

		for (final String columnId : presetColmnIds) {
			int idx = this.actualModel.getColumnIndex(columnId);

			// Ids the model does not know (negative index), or marks as not visible, are dropped.
			// An id repeated in the array adds one column for each occurrence.
			if (idx < 0 || !this.actualModel.isColumnVisable(columnId)) {
				continue;
			}

			final TableColumn column;
			column = new TableColumn(idx);
			column.setIdentifier(columnId);
			this.addColumn(column);
		}

		// If no id matched, a structure-change event is fired instead of leaving the view with
		// zero columns.
		if (this.getColumnModel().getColumnCount() == 0) {
			this.actualModel.fireTableStructureChanged();
		}
	}


	@Override
	public JScrollPane createContainerScrollPane() {

		JScrollPane scrollPane = 
									new JScrollPane(this);
		scrollPane.getViewport().setBackground(ClientColor.Color_TableScroll_bg);
		scrollPane.setBackground(ClientColor.Color_TableScroll_bg);

		boolean showButton = false;
		// The corner button appears only when the table is registered, stored settings exist for
		// it, and those settings enable it.
		if (cfgUtil != null) {
			XmlElement elem = UserSettingsManager.getInstance().findSettings(cfgUtil.getId());
			if (elem != null) {
				IDTableProperty prop = TablePropertyParser.parse(elem);
				showButton = prop.isShowCornerButton();
			}
		}
		if (columnSelectButton != null && showButton) {
			scrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, columnSelectButton);
			scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		}
		return scrollPane;
	}
}
