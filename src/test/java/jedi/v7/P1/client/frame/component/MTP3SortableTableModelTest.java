package jedi.v7.P1.client.frame.component;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class MTP3SortableTableModelTest
{
	private static DefaultTableModel rows()
	{
		// Column 1 runs a, b, c in a different row order from column 0, so a sort on the wrong
		// column shows.
		return new DefaultTableModel(new Object[][] { { "EURUSD", "b" }, { "usdjpy", "c" }, { "GBPUSD", "a" } }, new Object[] { "inst", "x" });
	}

	@Test
	void sortsWithTheComparatorOnTheClickedColumn()
	{
		MTP3SortableTableModel model = new MTP3SortableTableModel(rows());
		model.setComparator(String.CASE_INSENSITIVE_ORDER);
		model.sortColumn(0, true);
		assertEquals("EURUSD", model.getValueAt(0, 0));
		assertEquals("GBPUSD", model.getValueAt(1, 0));
		assertEquals("usdjpy", model.getValueAt(2, 0));
		model.sortColumn(0, false);
		assertEquals("usdjpy", model.getValueAt(0, 0));
	}

	@Test
	void aColumnComparatorIsToldTheSortedColumn()
	{
		MTP3SortableTableModel model = new MTP3SortableTableModel(rows());
		int[] seen = { -1 };
		model.setComparator(new ColumnComparator()
		{
			public int compare(Object a, Object b)
			{
				// The model sets index to the sorted column before it compares.
				seen[0] = index;
				return a.toString().compareTo(b.toString());
			}
		});
		model.sortColumn(1, true);
		assertEquals(1, seen[0]);
		// "a" sorts first, and its row is GBPUSD.
		assertEquals("GBPUSD", model.getValueAt(0, 0));
	}
}
