// Stand-in for JIDE's commercial library (com.jidesoft.grid), written from this project's callers.
package com.jidesoft.grid;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/** Read-only rows of name and value, one per Property. */
public class PropertyTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 3859051642213370481L;

	private final List<? extends Property> properties;

	public PropertyTableModel(List<? extends Property> properties) {
		this.properties = properties;
	}

	@Override
	public int getRowCount() {
		return properties.size();
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public String getColumnName(int column) {
		return column == 0 ? "Name" : "Value";
	}

	@Override
	public Object getValueAt(int row, int column) {
		Property p = properties.get(row);
		return column == 0 ? p.getName() : p.getValue();
	}
}
