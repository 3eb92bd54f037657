/*
 * Lays out and repaints a price block header again after its quote time changes.
 */
package jedi.v7.P1.client.frame.price;

/**
 * 报价块标题的报价时间更新后重绘标题。
 */
final class HeaderRefreshTask implements Runnable {
	private PricePairsHeader header;

	HeaderRefreshTask(PricePairsHeader header) {
		this.header = header;
	}

	public final void run() {
		// revalidate comes first, so a changed text width is laid out before repaint draws it.
		header.revalidate();
		header.repaint();
	}
}
