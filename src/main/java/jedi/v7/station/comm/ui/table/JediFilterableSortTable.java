package jedi.v7.station.comm.ui.table;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import com.jidesoft.grid.CellSpan;
import com.jidesoft.grid.TableColumnChooser;

import jedi.v7.station.comm.ui.table.model.JediActualColumnFilterableTableModel;
import unnamed.ColumnComparator;
import unnamed.TableMouseAdapter;

/**
 * table over a JediActualColumnFilterableTableModel: one renderer and editor for all columns (given the column id),
 * header-click sorting through a ColumnComparator on the row objects, and a popup per cell from createPopupeMenu.
 */
public abstract class JediFilterableSortTable<T> extends JTable
{
	private static final long serialVersionUID = 6061728592512873941L;

	public JediActualColumnFilterableTableModel actualModel;
	/** opens the column chooser; put in the scroll pane's corner */
	public JComponent columnSelectButton;
	protected int currentSelectedRow = -1;

	public JediFilterableSortTable(JediActualColumnFilterableTableModel model)
	{
		this(model, true);
	}

	public JediFilterableSortTable(JediActualColumnFilterableTableModel model, boolean useSelectedHighlighter)
	{
		super();
		actualModel = model;
		model.initModel();
		setModel(model);
		setRowSelectionAllowed(useSelectedHighlighter);
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		TableMouseAdapter mouse = new TableMouseAdapter(this);
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
		columnSelectButton = TableColumnChooser.getTableColumnChooserButton(this, new int[] { 0 }, null);
	}

	/** cells the model joins (getCellSpanAt: TradeTableModel's account row) are drawn once over the columns of their span */
	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if (!actualModel.isCellSpanOn() || getColumnCount() == 0)
			return;
		for (int row = 0; row < getRowCount(); row++)
		{
			CellSpan span = actualModel.getCellSpanAt(convertRowIndexToModel(row), convertColumnIndexToModel(0));
			if (span == null)
				continue;
			Rectangle rect = getCellRect(row, 0, false);
			for (int c = span.getColumn(); c < span.getColumn() + span.getColumnSpan(); c++)
				if (convertColumnIndexToView(c) >= 0)
					rect = rect.union(getCellRect(row, convertColumnIndexToView(c), false));
			Component cell = prepareRenderer(getCellRenderer(row, 0), row, 0);
			cell.setSize(rect.getSize());
			cell.doLayout();
			SwingUtilities.paintComponent(g, cell, this, rect);
		}
	}

	public abstract String getTableID();

	public JediActualColumnFilterableTableModel getActualModel()
	{
		return actualModel;
	}

	protected JPopupMenu createPopupeMenu(T value, String columnID, int row, int column)
	{
		return null;
	}

	/**
	 * sets the renderer and editor of every column and the comparator used when a header is clicked; the three last
	 * arguments are passed as null by every caller and not used.
	 */
	public void initJediFilterableSortTable(TableCellRenderer renderer, TableCellEditor editor, ColumnComparator comparator, Object unused1,
			Object unused2, Object unused3)
	{
		if (renderer != null)
			setDefaultRenderer(Object.class, renderer);
		if (editor != null)
			setDefaultEditor(Object.class, editor);
		if (comparator != null)
		{
			TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(actualModel);
			for (int i = 0; i < actualModel.getColumnCount(); i++)
				sorter.setComparator(i, new RowComparator(comparator, actualModel.getColumnIDFromColumnIndex(i)));
			setRowSorter(sorter);
		}
	}

	public static void initJediFilterableSortTable(JediFilterableSortTable table, TableCellRenderer renderer, TableCellEditor editor,
			ColumnComparator comparator, Object unused1, Object unused2, Object unused3)
	{
		table.initJediFilterableSortTable(renderer, editor, comparator, unused1, unused2, unused3);
	}

	/** the same as initJediFilterableSortTable(table, ...) under the name ForeignRequestContentPanel uses */
	public static void initJediFilterableSortTable$1a9b37b9(JediFilterableSortTable table, TableCellRenderer renderer, TableCellEditor editor,
			ColumnComparator comparator, Object unused1, Object unused2, Object unused3)
	{
		table.initJediFilterableSortTable(renderer, editor, comparator, unused1, unused2, unused3);
	}

	public JScrollPane createContainerScrollPane()
	{
		JScrollPane pane = new JScrollPane(this);
		if (columnSelectButton != null)
		{
			pane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, columnSelectButton);
			pane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		}
		return pane;
	}

	/** right click: selects the row and shows the cell's popup */
	@SuppressWarnings("unchecked")
	public void __onMouseRealse(MouseEvent e)
	{
		if (!e.isPopupTrigger() && !SwingUtilities.isRightMouseButton(e))
			return;
		int row = rowAtPoint(e.getPoint()), col = columnAtPoint(e.getPoint());
		if (row < 0 || col < 0)
			return;
		setRowSelectionInterval(row, row);
		currentSelectedRow = row;
		JPopupMenu menu = createPopupeMenu((T) getValueAt(row, col), actualModel.getColumnIDFromColumnIndex(convertColumnIndexToModel(col)), row, col);
		if (menu != null)
			menu.show(this, e.getX(), e.getY());
	}

	/** the row under the mouse becomes the current row */
	public void __onMouseMove(MouseEvent e)
	{
		currentSelectedRow = rowAtPoint(e.getPoint());
	}

	public void __onMouseClicked(MouseEvent e)
	{
		currentSelectedRow = rowAtPoint(e.getPoint());
	}

	private static final class RowComparator implements Comparator<Object>
	{
		private final ColumnComparator comparator;
		private final String columnID;

		RowComparator(ColumnComparator comparator, String columnID)
		{
			this.comparator = comparator;
			this.columnID = columnID;
		}

		public int compare(Object o1, Object o2)
		{
			return comparator.compare(o1, o2, columnID);
		}
	}
}
