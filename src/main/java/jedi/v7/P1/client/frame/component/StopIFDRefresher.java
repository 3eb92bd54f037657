/*
 * ForeCastRefresher that recomputes the panel's stop IFD forecast. Exceptions are printed and
 * swallowed, so refresh never throws to its caller.
 */
package jedi.v7.P1.client.frame.component;

final class StopIFDRefresher implements ForeCastRefresher {

	/**
	 * Order section panel
	 */
	private OpenOrderCommandPanel panel;

	/**
	 * Constructor
	 */
	StopIFDRefresher(OpenOrderCommandPanel panel) {
		super();

		this.panel = panel;
	}

	/**
	 * 更新数据
	 */
	public void refresh() {
		try {
			panel.refreshStopIFDForeCast();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
