// Stand-in for JIDE's commercial library (com.jidesoft.grid), written from this project's callers.
package com.jidesoft.grid;

/** A block of cells drawn as one: from (row, column), rowSpan rows high and columnSpan columns wide. */
public class CellSpan {
	private int row;
	private int column;
	private int rowSpan;
	private int columnSpan;

	public CellSpan(int row, int column, int rowSpan, int columnSpan) {
		this.row = row;
		this.column = column;
		this.rowSpan = rowSpan;
		this.columnSpan = columnSpan;
	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public int getColumn() {
		return column;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	public int getRowSpan() {
		return rowSpan;
	}

	public void setRowSpan(int rowSpan) {
		this.rowSpan = rowSpan;
	}

	public int getColumnSpan() {
		return columnSpan;
	}

	public void setColumnSpan(int columnSpan) {
		this.columnSpan = columnSpan;
	}
}
