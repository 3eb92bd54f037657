package jedi.v7.P1.client.frame.component;

/**
 * A <code>Runnable</code> task that causes the refresh of the table.
 *
 */
final class TableModelRefreshTask implements Runnable {
	private PageTableModel model;
	TableModelRefreshTask (PageTableModel model){
		this.model = model;
	}
	public void run() {
		model.fireTableDataChanged();
	}
}
