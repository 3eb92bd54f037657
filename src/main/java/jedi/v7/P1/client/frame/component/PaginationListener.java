/*
 * Callbacks a paged source fires when the page count, total rows, current page or page size
 * change.
 */
package jedi.v7.P1.client.frame.component;

public interface PaginationListener {
	public void pageNumChanged(int newPageNum);

	public void rowsNumChanged(int newAllRows);

	public void currentPageChanged(int newCurrentPage);

	public void pageRowsChanged(int newPageRows);
}
