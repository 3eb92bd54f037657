package jedi.v7.P1.client.frame.component;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Each page holds 20 rows here. So 45 rows make pages of 20, 20 and 5, and getValueAt yields the
 * absolute row index.
 */
class PageTableModelTest
{
	private static final class Rows extends PageTableModel
	{
		int all;

		Rows(boolean pagable, int all)
		{
			super(pagable);
			this.all = all;
		}

		public int getAllRows() { return all; }
		public void resetModel() { all = 0; }
		public int[] getFixColumns() { return new int[] { 0 }; }
		public int getColumnCount() { return 1; }
		/**
		 * The absolute index of the shown row. For example, page 2 at 20 rows a page, row 0 gives
		 * 2 * 20 + 0 = 40.
		 */
		public Object getValueAt(int row, int col) { return currentPage * pageRows + row; }
	}

	@Test
	void pagesCutTheRowsAndTheLastPageHoldsTheRest()
	{
		Rows model = new Rows(true, 45);
		assertEquals(3, model.getPageNum());
		assertEquals(20, model.getRowCount());
		model.setCurrentPage(2);
		assertEquals(5, model.getRowCount());
		assertEquals(40, model.getValueAt(0, 0));
	}

	@Test
	void theCurrentPageStaysWithinThePages()
	{
		Rows model = new Rows(true, 45);
		// Out-of-range pages are clamped: 7 goes to the last page (index 2), and -1 goes to 0.
		model.setCurrentPage(7);
		assertEquals(2, model.currentPage);
		model.setCurrentPage(-1);
		assertEquals(0, model.currentPage);
	}

	@Test
	void changingTheRowsPerPageKeepsTheFirstShownRowAndTellsTheListeners()
	{
		Rows model = new Rows(true, 45);
		int[] pages = { 0 };
		model.addPaginationListener(new PaginationListener()
		{
			public void pageNumChanged(int n) { pages[0] = n; }
			public void rowsNumChanged(int n) {}
			public void currentPageChanged(int p) {}
			public void pageRowsChanged(int r) {}
		});
		model.setCurrentPage(1);
		// The first shown row is 20 (page 1 at 20 rows). At 10 rows a page, row 20 lies on page 2,
		// and 45 rows make 5 pages.
		model.setPageRows(10);
		assertEquals(5, pages[0]);
		assertEquals(2, model.currentPage);
		assertEquals(10, model.getRowCount());
	}

	@Test
	void anUnpagedModelShowsAllRows()
	{
		Rows model = new Rows(false, 45);
		assertEquals(45, model.getRowCount());
		assertEquals(1, model.getPageNum());
	}
}
