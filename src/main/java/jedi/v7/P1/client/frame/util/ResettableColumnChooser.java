/*
 * Column chooser popup for an MTP3ClientTable that adds a reset-columns item and a renamed
 * column-selection item above the standard entries.
 */
package jedi.v7.P1.client.frame.util;

import com.jidesoft.grid.TableColumnChooser;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.table.JTableHeader;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.MTP3ClientTable;

final class ResettableColumnChooser extends TableColumnChooser {
	
	ResettableColumnChooser(MTP3ClientTable finalTable) {
		this.table = finalTable;
	}

	private final MTP3ClientTable table;

	/**
	 * Items are added in this order: reset, select columns, separator, then the base class entries
	 * built with the table's fix columns in place of commonlyUsedColumns.
	 */
	@Override
	protected final void createColumnChooserMenuItems(final JPopupMenu popup, JTableHeader mainTableHeader, int[] commonlyUsedColumns, int column) {
		Action resetCL = CommonActionFactory.createResetColumnsAction(this.table);
		popup.add(resetCL);
		int[] fixCols = this.table.getFixColumns();

		Action acSCTC = TableColumnChooser.getTableColumnChooserButton(this.table, fixCols, null).getAction();
		acSCTC.putValue("Name", Lang.CommLabel_SelectTableColumm);
		popup.add(acSCTC);
		popup.addSeparator();
		super.createColumnChooserMenuItems(popup, mainTableHeader, fixCols, column);
		Component[] mis = popup.getComponents();
		if ((mis == null) || (mis.length <= 0)) {
			return;
		}
		// Disabled components are removed afterwards, so the popup shows only enabled entries.
		for (int i = 0; i < mis.length; i++) {
			if (!mis[i].isEnabled()) {
				popup.remove(mis[i]);
			}
		}
	}
}
