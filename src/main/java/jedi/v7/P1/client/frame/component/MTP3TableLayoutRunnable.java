/*
 * Runnable wrapper that calls doLayoutForMtp3Table on the table when run, so the layout can be
 * scheduled as a task.
 */
package jedi.v7.P1.client.frame.component;

final class MTP3TableLayoutRunnable implements Runnable
{
	/**
	 * 数据表格
	 */
	private MTP3ClientTable table;

	/**
	 * Constructor
	 */
	MTP3TableLayoutRunnable(MTP3ClientTable table)
	{
		super();

		this.table = table;
	}

	/**
	 * redo table layout
	 */
	public void run()
	{
		table.doLayoutForMtp3Table();
	}
}
