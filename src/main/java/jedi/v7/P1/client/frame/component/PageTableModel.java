/*
 * Row and page counts are derived from getAllRows, pageRows and currentPage. Each setter clamps
 * the page, notifies the pagination listeners and then refreshes the table. The refresh fires a
 * data-changed event directly on the event thread, or queues it from anywhere else.
 */
package jedi.v7.P1.client.frame.component;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * table model that can show its rows page by page: getRowCount() and the subclasses' getValueAt(row, col) are
 * relative to currentPage when pagable.
 */
public abstract class PageTableModel extends AbstractTableModel implements PaginationControl, FixColumnsProvider
{
	private static final long serialVersionUID = -6713398420181734405L;

	private static final int DEFAULT_PAGE_ROWS = 20;

	protected boolean pagable;
	protected int currentPage;
	protected int pageRows = DEFAULT_PAGE_ROWS;

	/**
	 * Copy-on-write, so a listener can be added while another thread is looping over the list to
	 * notify.
	 */
	private final List<PaginationListener> listeners = new CopyOnWriteArrayList<PaginationListener>();

	public PageTableModel(boolean pagable)
	{
		super();
		this.pagable = pagable;
	}

	public abstract int getAllRows();

	public abstract void resetModel();

	/** subclasses override this one or addData(Object, boolean) */
	public void addData(Object data)
	{
		addData(data, true);
	}

	public void addData(Object data, boolean notifyUI)
	{
		addData(data);
	}

	public boolean isPagable()
	{
		return pagable;
	}

	public int getRowCount()
	{
		if (!pagable)
			return getAllRows();
		// Example: with 45 rows, 20 per page and page 2, min(20, 45-40) gives 5 rows. A page past
		// the end gives a negative count, which becomes 0.
		return Math.max(0, Math.min(pageRows, getAllRows() - currentPage * pageRows));
	}

	public int getPageNum()
	{
		if (!pagable)
			return 1;
		// Rounds up: 45 rows at 20 per page gives (45+19)/20 = 3. No rows still counts as one
		// page.
		return Math.max(1, (getAllRows() + pageRows - 1) / pageRows);
	}

	public int getPageRows()
	{
		return pageRows;
	}

	public void setPageRows(int rows)
	{
		// Non-positive values are ignored, which also keeps getPageNum from dividing by zero.
		if (rows <= 0 || rows == pageRows)
			return;
		int oldPageNum = getPageNum();
		int firstRow = currentPage * pageRows;
		pageRows = rows;
		// Keeps the first visible row on screen. Example: page 2 at 20 rows starts at row 40, and
		// 30 rows per page gives 40/30 = page 1, capped by the new page count.
		currentPage = Math.min(firstRow / rows, getPageNum() - 1);
		for (PaginationListener l : listeners)
			l.pageRowsChanged(rows);
		// currentPage is already in range here, so pageNumChanged only notifies and does not move
		// the page.
		if (oldPageNum != getPageNum())
			pageNumChanged(getPageNum());
		for (PaginationListener l : listeners)
			l.currentPageChanged(currentPage);
		refresh();
	}

	public void setCurrentPage(int page)
	{
		// Out-of-range pages are clamped. Example: -1 becomes 0, and 7 with 3 pages becomes 2.
		page = Math.max(0, Math.min(page, getPageNum() - 1));
		if (page == currentPage)
			return;
		currentPage = page;
		for (PaginationListener l : listeners)
			l.currentPageChanged(page);
		refresh();
	}

	public void addPaginationListener(PaginationListener listener)
	{
		listeners.add(listener);
	}

	/** the number of pages changed; a current page past the end moves to the last page */
	public void pageNumChanged(int pageNum)
	{
		for (PaginationListener l : listeners)
			l.pageNumChanged(pageNum);
		// Example: going from 5 pages to 3 while on page 4 moves to page 2.
		if (currentPage >= pageNum)
			setCurrentPage(pageNum - 1);
	}

	public void rowsNumChanged(int allRows)
	{
		for (PaginationListener l : listeners)
			l.rowsNumChanged(allRows);
	}

	private void refresh()
	{
		if (SwingUtilities.isEventDispatchThread())
			fireTableDataChanged();
		else
			SwingUtilities.invokeLater(new TableModelRefreshTask(this));
	}
}
