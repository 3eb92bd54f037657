/*
 * Table layout handler for the trade panel that saves through the default handler, except that a
 * read-only panel gives an empty string instead of the saved layout.
 */
package jedi.v7.P1.client.frame.openpos;

import java.io.File;

import javax.swing.JTable;

import jedi.v7.P1.client.config.DefaultTableContentPanelCfgHandler;
import jedi.v7.P1.client.panel.ContentPanel;

class TTradeTablePanelClosure extends DefaultTableContentPanelCfgHandler {
	final TTradeTablePanel tablePanel;

	TTradeTablePanelClosure(final TTradeTablePanel tablePanel, final ContentPanel contentPanel, final File file) {
		super(contentPanel, file);
		this.tablePanel = tablePanel;
	}

	@Override
	public String saveTableInfoToString(final JTable table) {
		if (this.tablePanel.isReadOnly()) {
			return "";
		}

		return super.saveTableInfoToString(table);
	}
}
