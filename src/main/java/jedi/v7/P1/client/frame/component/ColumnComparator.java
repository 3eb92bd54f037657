package jedi.v7.P1.client.frame.component;

import java.util.Comparator;

/**
 * comparator of the cell values of one column; MTP3SortableTableModel sets {@link #index} to the model index of the
 * sorted column before it compares.
 */
public abstract class ColumnComparator implements Comparator<Object>
{
	protected int index;
}
