/*
 * The constructor reads the page count, subscribes to the control and fills the box at once. Later
 * page-count and current-page events only update the two ints and queue a PageComboBoxRefreshTask
 * on the event thread. Buttons and box selections go back to the control through
 * notifyCurrentPageChanged.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import com.jidesoft.swing.JideBoxLayout;

/** "<  Page n/m  >" pager of a PaginationControl */
public class PageComboBox extends JPanel implements PaginationListener
{
	private static final long serialVersionUID = -1255412931580419367L;

	private final PaginationControl control;

	final JComboBox box = new JComboBox();
	final JButton leftButton = new JButton("<");
	final JButton rightButton = new JButton(">");

	/** true while PageComboBoxRefreshTask refills the box, so that its selection events are ignored */
	boolean layout;
	int currentPage;
	int pageNum;

	public PageComboBox(PaginationControl control)
	{
		super();
		this.control = control;
		setOpaque(false);
		setLayout(new JideBoxLayout(this, JideBoxLayout.X_AXIS));
		leftButton.addActionListener(new PreviousPageAction(this));
		rightButton.addActionListener(new NextPageAction(this));
		box.addItemListener(new PageComboBoxItemListener(this));
		add(leftButton, JideBoxLayout.FIX);
		add(box, JideBoxLayout.FIX);
		add(rightButton, JideBoxLayout.FIX);
		// currentPage stays 0 here. Only pageNum is read before the first fill.
		pageNum = control.getPageNum();
		control.addPaginationListener(this);
		// Run directly rather than queued, so the box is filled before the pager is first shown.
		new PageComboBoxRefreshTask(this).run();
	}

	void notifyCurrentPageChanged(int page)
	{
		// A PageTableModel control clamps the page and, if it changed, calls back
		// currentPageChanged.
		control.setCurrentPage(page);
	}

	void resetButton()
	{
		// Example: with pageNum 3 and currentPage 2, "<" is enabled and ">" is disabled, because 3
		// < 3 fails.
		leftButton.setEnabled(currentPage > 0);
		rightButton.setEnabled(currentPage + 1 < pageNum);
	}

	public void pageNumChanged(int newPageNum)
	{
		pageNum = newPageNum;
		// The model may call back from any thread, so only the field is set here and the box is
		// refilled on the event thread.
		SwingUtilities.invokeLater(new PageComboBoxRefreshTask(this));
	}

	public void currentPageChanged(int newCurrentPage)
	{
		currentPage = newCurrentPage;
		SwingUtilities.invokeLater(new PageComboBoxRefreshTask(this));
	}

	public void rowsNumChanged(int newAllRows)
	{
	}

	public void pageRowsChanged(int newPageRows)
	{
	}
}
