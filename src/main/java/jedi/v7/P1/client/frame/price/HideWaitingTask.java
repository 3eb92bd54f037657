/*
 * Swaps a price block's bottom panel for a waiting panel while a one-click trade is pending, then
 * swaps it back. The static showWaitingPanel hides the bottom panel and inserts the waiting panel
 * next to it in the same parent. run later removes the waiting panel it was constructed with and
 * shows the bottom panel again.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.Container;

import javax.swing.JPanel;

/**
 * 一键交易有了结果：撤下等待面板，恢复报价块的底部面板。
 */
final class HideWaitingTask implements Runnable {
	private PricePairs pairs;
	private final JPanel waitingPanel;

	HideWaitingTask(PricePairs pairs, JPanel waitingPanel) {
		this.pairs = pairs;
		this.waitingPanel = waitingPanel;
	}

	/** 等待面板放在底部面板的位置 */
	static void showWaitingPanel(PricePairs pairs, JPanel waitingPanel) {
		Container parent = pairs.pairsBottomPanel.getParent();
		// Returns without change when the bottom panel is in no container, or when the waiting
		// panel is already attached somewhere; this keeps repeated calls from adding it twice.
		if (parent == null || waitingPanel.getParent() != null) {
			return;
		}
		// Inserting at the bottom panel's index plus one puts the waiting panel directly after the
		// hidden bottom panel, in that slot of the layout. Making it non-opaque lets the block's
		// background show through.
		int index = parent.getComponentZOrder(pairs.pairsBottomPanel);
		pairs.pairsBottomPanel.setVisible(false);
		waitingPanel.setOpaque(false);
		parent.add(waitingPanel, index + 1);
		parent.validate();
		parent.repaint();
	}

	public final void run() {
		Container parent = waitingPanel.getParent();
		// If the waiting panel was never attached, or was already removed, run only makes the
		// bottom panel visible again.
		if (parent != null) {
			parent.remove(waitingPanel);
			parent.validate();
			parent.repaint();
		}
		pairs.pairsBottomPanel.setVisible(true);
	}
}
