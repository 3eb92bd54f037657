package jedi.v7.P1.client.frame.component;

import java.util.Comparator;

import javax.swing.table.TableModel;

import com.jidesoft.grid.SortableTableModel;

/**
 * sorted view of a table model. Without a comparator the cells are compared as the JIDE model does; with one, the
 * comparator gets the two cell values of the sorted column (a ColumnComparator also gets the column in its index).
 */
public class MTP3SortableTableModel extends SortableTableModel
{
	private static final long serialVersionUID = 5540307913290125367L;

	private Comparator comparator;

	public MTP3SortableTableModel(TableModel model)
	{
		super(model);
	}

	public void setComparator(Comparator comparator)
	{
		this.comparator = comparator;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected int compare(int row1, int row2, int column)
	{
		if (comparator == null)
			return super.compare(row1, row2, column);
		if (comparator instanceof ColumnComparator)
			((ColumnComparator) comparator).index = column;
		return comparator.compare(getActualModel().getValueAt(row1, column), getActualModel().getValueAt(row2, column));
	}
}
