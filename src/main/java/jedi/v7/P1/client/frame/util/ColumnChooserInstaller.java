/*
 * Adds a column chooser to an MTP3ClientTable, optionally placing a chooser button in its scroll
 * pane's upper-right corner, then stores a ResettableColumnChooser as a client property and
 * installs TableColumnChooser on the table.
 */
package jedi.v7.P1.client.frame.util;

import com.jidesoft.grid.TableColumnChooser;

import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import jedi.v7.P1.client.frame.component.MTP3ClientTable;

public final class ColumnChooserInstaller {

	public ColumnChooserInstaller() {
	}
	
	/**
	 * Always asks for the corner button.
	 */
	public static void installColumnChooser(MTP3ClientTable table) {
		installColumnChooserOptions(table, true);
	}
	
	public static void installColumnChooserOptions(MTP3ClientTable table, boolean cornerBtn) {
		// A null table, or one with one column or fewer, is left unchanged.
		if ((table == null) || (table.getModel().getColumnCount() <= 1)) {
			return;
		}
		// The grandparent is a JScrollPane only when the table sits in that pane's viewport;
		// otherwise no corner button is added, but the chooser is still installed.
		if ((table.getParent() != null) && ((table.getParent().getParent() instanceof JScrollPane))) {
			JScrollPane jsp = (JScrollPane) table.getParent().getParent();

			int[] fixedColumns = table.getFixColumns();
			if (cornerBtn) {
				jsp.setCorner("UPPER_RIGHT_CORNER", TableColumnChooser.getTableColumnChooserButton(table, fixedColumns, null));

				// Keeping the vertical scrollbar visible keeps the upper-right corner cell shown,
				// even when every row fits.
				jsp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			}
		}

		final MTP3ClientTable finalTable = table;
		
		table.putClientProperty("TableColumnChooser", new ResettableColumnChooser(finalTable));

		TableColumnChooser.install(table);
		

	}
}
