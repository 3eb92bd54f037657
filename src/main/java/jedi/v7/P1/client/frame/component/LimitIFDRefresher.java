/*
 * ForeCastRefresher that recomputes the panel's limit IFD forecast. Any exception is printed and
 * swallowed, so it never reaches the caller.
 */
package jedi.v7.P1.client.frame.component;

final class LimitIFDRefresher implements ForeCastRefresher
{
	/**
	 * order section panel
	 */
	private OpenOrderCommandPanel panel;

	/**
	 * Constructor
	 */
	LimitIFDRefresher(OpenOrderCommandPanel panel)
	{
		super();

		this.panel = panel;
	}

	/**
	 * update data
	 */
	public void refresh()
	{
		try
		{
			panel.refreshLimitIFDForeCast();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
