/*
 * Re-lays out and then repaints one PricePairs block, so the painting uses the updated layout.
 */
package jedi.v7.P1.client.frame.price;

/**
 * 报价块收到报价后重绘。
 */
final class RefreshQuoteTask implements Runnable {
	private PricePairs pairs;

	RefreshQuoteTask(PricePairs pairs) {
		this.pairs = pairs;
	}

	public final void run() {
		pairs.revalidate();
		pairs.repaint();
	}
}
