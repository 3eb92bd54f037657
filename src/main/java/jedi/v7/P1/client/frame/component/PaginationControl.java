/*
 * Contract for a paged component: page size, page count, current page and total rows, plus
 * listener registration.
 */
package jedi.v7.P1.client.frame.component;

public interface PaginationControl {
	public void setPageRows(int rows);

	public int getPageRows();

	public int getPageNum();

	public void setCurrentPage(int currentPage);

	public int getAllRows();

	public void addPaginationListener(PaginationListener pListener);
}
