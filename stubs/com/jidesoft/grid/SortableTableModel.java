// Stand-in for JIDE's commercial library (com.jidesoft.grid), written from this project's callers.
package com.jidesoft.grid;

import java.util.Arrays;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/** Shows the rows of the wrapped model, sorted by one column once sortColumn is called. */
public class SortableTableModel extends AbstractTableModel implements TableModelListener {
	private static final long serialVersionUID = -7350125260869137642L;

	private final TableModel actualModel;
	private int[] rows = new int[0];
	private int sortedColumn = -1;
	private boolean ascending = true;

	public SortableTableModel(TableModel actualModel) {
		this.actualModel = actualModel;
		actualModel.addTableModelListener(this);
		sort();
	}

	public TableModel getActualModel() {
		return actualModel;
	}

	public int getActualRowAt(int row) {
		return rows[row];
	}

	/** Sorts by the column (a model index), or undoes sorting with -1. */
	public void sortColumn(int column, boolean ascending) {
		this.sortedColumn = column;
		this.ascending = ascending;
		sort();
		fireTableDataChanged();
	}

	/** Compares two rows of the actual model by the column: comparable values by compareTo, others by text. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected int compare(int actualRow1, int actualRow2, int column) {
		Object a = actualModel.getValueAt(actualRow1, column);
		Object b = actualModel.getValueAt(actualRow2, column);
		if (a == null || b == null) {
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		if (a instanceof Comparable && a.getClass() == b.getClass()) {
			return ((Comparable) a).compareTo(b);
		}
		return a.toString().compareTo(b.toString());
	}

	private void sort() {
		int n = actualModel.getRowCount();
		if (sortedColumn >= actualModel.getColumnCount()) {
			sortedColumn = -1;
		}
		Integer[] order = new Integer[n];
		for (int i = 0; i < n; i++) {
			order[i] = i;
		}
		if (sortedColumn >= 0) {
			Arrays.sort(order, (r1, r2) -> ascending ? compare(r1, r2, sortedColumn) : compare(r2, r1, sortedColumn));
		}
		rows = new int[n];
		for (int i = 0; i < n; i++) {
			rows[i] = order[i];
		}
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		int[] old = rows;
		sort();
		if (sortedColumn < 0 || e.getFirstRow() == TableModelEvent.HEADER_ROW) {
			fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
		} else if (e.getType() == TableModelEvent.UPDATE && rows.length > 0 && Arrays.equals(old, rows)) {
			fireTableChanged(new TableModelEvent(this, 0, rows.length - 1, e.getColumn()));
		} else {
			fireTableDataChanged();
		}
	}

	@Override
	public int getRowCount() {
		return rows.length;
	}

	@Override
	public int getColumnCount() {
		return actualModel.getColumnCount();
	}

	@Override
	public String getColumnName(int column) {
		return actualModel.getColumnName(column);
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return actualModel.getColumnClass(column);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return actualModel.isCellEditable(rows[row], column);
	}

	@Override
	public Object getValueAt(int row, int column) {
		return actualModel.getValueAt(rows[row], column);
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		actualModel.setValueAt(value, rows[row], column);
	}
}
