package jedi.v7.station.comm.ui.table.model;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;

import com.jidesoft.grid.CellSpan;

/**
 * table model whose columns have ids: subclasses add them in initColumnBeforeInitModel() with
 * addColumnBeforeInit(id, name) and give their rows in getOriginalRowData(). Each cell's value is its row object.
 * The model is built by the table it is given to (after the subclass constructor ran).
 */
public abstract class JediActualColumnFilterableTableModel extends AbstractTableModel
{
	private static final long serialVersionUID = -1092838476712205334L;

	private final List<String> allColumnIDs = new ArrayList<String>();
	private final List<String> allColumnNames = new ArrayList<String>();
	private List<String> visibleColumnIDs = new ArrayList<String>();
	private boolean inited;
	private Timer updateTimer;
	private volatile boolean updatePending;

	protected ArrayList<Object> tableRowDataVec = new ArrayList<Object>();

	protected abstract Object[] getOriginalRowData();

	protected abstract void initColumnBeforeInitModel();

	protected abstract void initModelOthers();

	protected abstract void clearModelBeforeDestroy();

	/** builds the columns and rows once; called by JediFilterableSortTable */
	public final void initModel()
	{
		if (inited)
			return;
		inited = true;
		initColumnBeforeInitModel();
		resetVisibleColumns();
		loadRows();
		initModelOthers();
	}

	public final void destroyModel()
	{
		if (updateTimer != null)
			updateTimer.stop();
		clearModelBeforeDestroy();
	}

	/**
	 * from now on updateTable() may be called from any thread: it only marks the rows stale, and a timer reloads them
	 * on the event thread every interval ms
	 */
	protected void startUpdateInThreadModel(int interval)
	{
		if (updateTimer != null)
			return;
		updateTimer = new Timer(interval, e -> {
			if (updatePending)
			{
				updatePending = false;
				loadRows();
				fireTableDataChanged();
			}
		});
		updateTimer.start();
	}

	protected void addColumnBeforeInit(String columnID, String columnName)
	{
		allColumnIDs.add(columnID);
		allColumnNames.add(columnName);
	}

	public boolean isColumnHidable(String columnID)
	{
		return false;
	}

	public boolean isColumnVisable(String columnID)
	{
		return allColumnIDs.contains(columnID);
	}

	public boolean isCellEditable(int row, int column, String columnID)
	{
		return false;
	}

	@Override
	public final boolean isCellEditable(int row, int column)
	{
		return isCellEditable(row, column, getColumnIDFromColumnIndex(column));
	}

	private void resetVisibleColumns()
	{
		List<String> ids = new ArrayList<String>();
		for (String id : allColumnIDs)
			if (isColumnVisable(id))
				ids.add(id);
		visibleColumnIDs = ids;
	}

	private void loadRows()
	{
		ArrayList<Object> rows = new ArrayList<Object>();
		Object[] data = getOriginalRowData();
		if (data != null)
			for (Object o : data)
				if (o != null)
					rows.add(o);
		tableRowDataVec = rows;
	}

	public void updateTable()
	{
		updateTable(false);
	}

	/** reloads the rows from getOriginalRowData() */
	public void updateTable(boolean isFilter)
	{
		if (updateTimer != null)
		{
			updatePending = true;
			return;
		}
		loadRows();
		fireTableDataChanged();
	}

	/** repaints all rows */
	public void refreshTableData()
	{
		refreshTableData(-1);
	}

	/** repaints the row, or all rows for -1 */
	public void refreshTableData(int row)
	{
		if (row < 0)
		{
			if (getRowCount() > 0)
				fireTableRowsUpdated(0, getRowCount() - 1);
		}
		else if (row < getRowCount())
			fireTableRowsUpdated(row, row);
	}

	public ArrayList getShowingData()
	{
		return new ArrayList<Object>(tableRowDataVec);
	}

	public int getColumnIndex(String columnID)
	{
		return visibleColumnIDs.indexOf(columnID);
	}

	public String getColumnIDFromColumnIndex(int column)
	{
		return column >= 0 && column < visibleColumnIDs.size() ? visibleColumnIDs.get(column) : null;
	}

	public String[] getVisibleColumnIDs()
	{
		return visibleColumnIDs.toArray(new String[visibleColumnIDs.size()]);
	}

	/** JIDE's span model: whether the model joins cells (TradeTableModel's account row) */
	public boolean isCellSpanOn()
	{
		return false;
	}

	/** the cells drawn as one that the cell (in model indexes) lies in; null: a cell of its own */
	public CellSpan getCellSpanAt(int row, int column)
	{
		return null;
	}

	@Override
	public int getRowCount()
	{
		return tableRowDataVec.size();
	}

	@Override
	public int getColumnCount()
	{
		return visibleColumnIDs.size();
	}

	@Override
	public String getColumnName(int column)
	{
		return allColumnNames.get(allColumnIDs.indexOf(visibleColumnIDs.get(column)));
	}

	@Override
	public Object getValueAt(int row, int column)
	{
		return row >= 0 && row < tableRowDataVec.size() ? tableRowDataVec.get(row) : null;
	}
}
