/*
 * Combo of fixed row counts for a PaginationControl. A user choice goes out through
 * notifyPageRowsChanged. A change coming from the control is queued as a PageRowsSelectionTask on
 * the event thread to update the selection.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/** choice of the rows per page of a PaginationControl */
public class PageRowsComboBox extends JPanel implements PaginationListener
{
	private static final long serialVersionUID = 8461306431930513532L;

	private static final int[] ROWS_CHOICES = { 10, 20, 30, 50 };

	private final PaginationControl control;

	final JComboBox box = new JComboBox();

	public PageRowsComboBox(PaginationControl control)
	{
		super(new BorderLayout());
		this.control = control;
		setOpaque(false);
		for (int rows : ROWS_CHOICES)
			box.addItem(new PageRowsItem(this, rows));
		// Selected before the item listener is added, so this first choice is not sent back to the
		// control.
		box.setSelectedItem(new PageRowsItem(this, control.getPageRows()));
		box.addItemListener(new PageRowsComboBoxItemListener(this));
		add(box);
		control.addPaginationListener(this);
	}

	int getCurrentPageRows()
	{
		// Every item in the box is a PageRowsItem, so the cast holds while something is selected.
		return ((PageRowsItem) box.getSelectedItem()).getRows();
	}

	void notifyPageRowsChanged(int rows)
	{
		control.setPageRows(rows);
	}

	public void pageRowsChanged(int newPageRows)
	{
		// Callers such as PageTableModel.setPageRows may be off the event thread, so the selection
		// change is queued.
		SwingUtilities.invokeLater(new PageRowsSelectionTask(this, newPageRows));
	}

	public void pageNumChanged(int newPageNum)
	{
	}

	public void rowsNumChanged(int newAllRows)
	{
	}

	public void currentPageChanged(int newCurrentPage)
	{
	}
}
