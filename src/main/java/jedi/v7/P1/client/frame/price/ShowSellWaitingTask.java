/*
 * Event-thread task that delegates its work to HideWaitingTask.showWaitingPanel for the given
 * pairs and panel.
 */
package jedi.v7.P1.client.frame.price;

import javax.swing.JPanel;

/**
 * 一键交易卖出已发出：以"已发送到市场"的等待面板替换报价块的底部面板。
 */
final class ShowSellWaitingTask implements Runnable {
	private PricePairs pairs;
	private final JPanel waitingPanel;

	ShowSellWaitingTask(PricePairs pairs, JPanel waitingPanel) {
		this.pairs = pairs;
		this.waitingPanel = waitingPanel;
	}

	public final void run() {
		HideWaitingTask.showWaitingPanel(pairs, waitingPanel);
	}
}
