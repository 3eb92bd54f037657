/*
 * Cancel button on the waiting panel: it disables itself and sends TradeApi.updateTradeOperator
 * with the pending order's message ID on a new thread.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import jedi.v7.P1.client.frame.component.GradientButton;

import unnamed.TradeApi;

/**
 * 等待面板的取消按钮：请求撤回已发送到市场的一键交易单(IP_TRADESERV5107)。
 */
final class CancelButtonListener implements ActionListener {
	private PricePairs pairs;
	private final GradientButton button;
	private final JPanel waitingPanel;

	CancelButtonListener(PricePairs pairs, GradientButton button, JPanel waitingPanel) {
		this.pairs = pairs;
		this.button = button;
		this.waitingPanel = waitingPanel;
	}

	public final void actionPerformed(ActionEvent e) {
		// Disabled at once so repeated clicks cannot send the request twice.
		button.setEnabled(false);
		// Read on the event thread before the thread starts, so the request uses the ID current at
		// the click even if pairs.messageID changes later.
		final String messageID = pairs.messageID;
		new Thread() {
			public void run() {
				TradeApi.updateTradeOperator(messageID);
			}
		}.start();
	}
}
