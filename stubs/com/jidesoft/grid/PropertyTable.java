// Stand-in for JIDE's commercial library (com.jidesoft.grid), written from this project's callers.
package com.jidesoft.grid;

import javax.swing.JTable;

/** A table of property rows. */
public class PropertyTable extends JTable {
	private static final long serialVersionUID = -1792730684475193505L;

	public PropertyTable(PropertyTableModel model) {
		super(model);
	}

	// The rows here are flat (no categories): there is nothing to expand and no expand icon.
	public void setExpandIconVisible(boolean visible) {
	}

	public void expandAll() {
	}
}
