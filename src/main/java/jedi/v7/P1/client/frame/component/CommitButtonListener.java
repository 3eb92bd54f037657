/*
 * Submit button of the open-order command panel. When the configured order type is "O", it first
 * validates the chosen cancel date. It then records the instrument as recently traded and posts an
 * OrderSubmitTask, built around this listener, to run later on the event thread.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.SwingUtilities;

import jedi.v7.P1.client.util.JEDIUIUtil;
import unnamed.OrderTypeConfig;

final class CommitButtonListener implements ActionListener {
	/**
	 * Command section panel
	 */
	final OpenOrderCommandPanel panel;

	/**
	 * Constructor
	 */
	CommitButtonListener(OpenOrderCommandPanel panel) {
		super();

		this.panel = panel;
	}

	/**
	 * Submit the order
	 */
	public void actionPerformed(ActionEvent event) {
		String orderType = OrderTypeConfig.getInstance().getOrderType();

		if (orderType.equalsIgnoreCase("O")) {
			panel.cancelDatePicker.validateSelectedDate();
		}

		JEDIUIUtil.addRecentTradeRecord(panel.instrument, new Date(), false);

		// Continue the submission on the event dispatch thread
		SwingUtilities.invokeLater(new OrderSubmitTask(this));
	}
}
