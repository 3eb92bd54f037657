/*
 * Runnable that applies a sortable flag, fixed at construction, to the table when run, so the
 * change can be scheduled for later.
 */
package jedi.v7.P1.client.frame.component;

final class MTP3TableSortableRunnable implements Runnable
{
	/**
	 * 数据表格
	 */
	private MTP3ClientTable table;

	private final boolean sortable;

	/**
	 * Constructor
	 */
	MTP3TableSortableRunnable(MTP3ClientTable table, boolean sortable)
	{
		super();

		this.table    = table;
		this.sortable = sortable;
	}

	/**
	 * Set the table sortable
	 */
	public void run()
	{
		table.setSortable(sortable);
	}
}
