/*
 * The constructor wires mouse and ancestor listeners, registers a settings child when getTableID
 * is not null, turns header sorting on and applies the colours. Sort direction lives in
 * HeaderSorter and is sent to the sortable model. Column fitting is always queued on the event
 * thread through resetAllTableColumn.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellRenderer;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ui.UserSettingsManager;
import jedi.v7.P1.client.util.TableColumnInitUtil;

/**
 * table of the trading frames over an MTP3SortableTableModel: click on a header sorts, right click opens the popup
 * of createPopupMenuCustomizer(), row height and font are kept in the user settings under "Table_" + getTableID().
 */
public class MTP3ClientTable extends JTable
{
	private static final long serialVersionUID = -2013683373542160741L;

	/**
	 * JTable installs its own renderers for these classes, so each is replaced. Otherwise a Double
	 * or Date cell would still find a stock renderer.
	 */
	private static final Class[] RENDERED_CLASSES = { Object.class, Number.class, Double.class, Float.class, Boolean.class, java.util.Date.class,
			javax.swing.Icon.class, javax.swing.ImageIcon.class };

	public MTP3SortableTableModel sortableModel;
	/**
	 * These start at -1, meaning no row or column yet.
	 */
	public int popupMenuRowIndex = -1;
	public int currentSelectedRow = -1;
	public int currentSelectedColumn = -1;
	public JPopupMenu tablePopMenu = new JPopupMenu();

	private HeaderSorter headerSorter;

	public MTP3ClientTable(MTP3SortableTableModel model)
	{
		super(model);
		sortableModel = model;
		// Columns keep the widths given by initFitTable, and the table scrolls sideways instead of
		// squeezing them.
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		getTableHeader().setReorderingAllowed(true);
		addMouseListener(new MTP3TableMouseAdapter(this));
		addAncestorListener(new MTP3TableAncestorListener(this));
		// This runs inside the constructor, so an override of getTableID runs before the
		// subclass's own fields are set and must not rely on them.
		if (getTableID() != null)
			UserSettingsManager.getInstance().addChild(new MTP3TableConfig(this));
		setSortable(true);
		updateColor();
	}

	public String getTableID()
	{
		return null;
	}

	/** version of the saved table layout */
	public int getVersion()
	{
		return 1;
	}

	protected PopupMenuContributor createPopupMenuCustomizer()
	{
		return null;
	}

	/** columns that the column chooser may not hide: the page model's, else the first */
	public int[] getFixColumns()
	{
		if (sortableModel != null && sortableModel.getActualModel() instanceof FixColumnsProvider)
			return ((FixColumnsProvider) sortableModel.getActualModel()).getFixColumns();
		return new int[] { 0 };
	}

	/** subclasses size their special columns, then call this */
	public void resetAllTableColumn()
	{
		// Queued so that a subclass's sizing and the current model change finish before the
		// columns are fitted.
		SwingUtilities.invokeLater(new MTP3TableLayoutRunnable(this));
	}

	void doLayoutForMtp3Table()
	{
		TableColumnInitUtil.initFitTable(this);
		revalidate();
		repaint();
	}

	@Override
	public void tableChanged(TableModelEvent e)
	{
		super.tableChanged(e);
		// JTable's constructor already sends a HEADER_ROW event while sortableModel is still null.
		// The null check skips that one, and later structure changes refit the columns.
		if (e.getFirstRow() == TableModelEvent.HEADER_ROW && sortableModel != null)
			resetAllTableColumn();
	}

	/** header clicks sort the rows (again on the same column: the other way) */
	public void setSortable(boolean sortable)
	{
		// Header listeners are only touched on the event thread. Calls from elsewhere are re-sent
		// there.
		if (!SwingUtilities.isEventDispatchThread())
		{
			SwingUtilities.invokeLater(new MTP3TableSortableRunnable(this, sortable));
			return;
		}
		if (sortable && headerSorter == null)
		{
			headerSorter = new HeaderSorter();
			getTableHeader().addMouseListener(headerSorter);
		}
		else if (!sortable && headerSorter != null)
		{
			// Turning sorting off also sends column -1 to the model. A later setSortable(true)
			// creates a fresh HeaderSorter, so its first click sorts ascending.
			getTableHeader().removeMouseListener(headerSorter);
			headerSorter = null;
			sortableModel.sortColumn(-1, true);
		}
	}

	public void setDefaultCellRenderer(TableCellRenderer renderer)
	{
		for (Class c : RENDERED_CLASSES)
			setDefaultRenderer(c, renderer);
	}

	public void updateColor()
	{
		setBackground(ClientColor.Color_TableCell_bg1);
		setForeground(ClientColor.Color_TableCell_UnSelected_Defaultfg);
		// There is no parent until the table has been added, e.g. to a scroll pane. In a scroll
		// pane the parent is the viewport, so the area below the rows gets the scroll colour.
		if (getParent() != null)
			getParent().setBackground(ClientColor.Color_TableScroll_bg);
		repaint();
	}

	private final class HeaderSorter extends MouseAdapter
	{
		private int column = -1;
		private boolean ascending = true;

		@Override
		public void mouseClicked(MouseEvent e)
		{
			if (!SwingUtilities.isLeftMouseButton(e))
				return;
			// columnAtPoint gives -1 when the click is beyond the last column.
			int view = getTableHeader().columnAtPoint(e.getPoint());
			if (view < 0)
				return;
			// Columns can be dragged to new places, so the view index is turned into the model
			// index before sorting.
			int model = convertColumnIndexToModel(view);
			// Example: the first click on model column 2 gives ascending (2 != -1). A second click
			// on 2 flips it to descending. A click on column 3 starts ascending again.
			ascending = model != column || !ascending;
			column = model;
			sortableModel.sortColumn(model, ascending);
		}
	}
}
