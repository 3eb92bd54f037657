/*
 * Deposit-button handler that starts a new BrowseLinkThread on every click, so closing the chooser
 * and launching the browser run off the event thread.
 */
package jedi.v7.P1.client.frame.bank.simple2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BrowseLinkListener implements ActionListener {
	final WithdrawDialog_Simple2_MainPanel panel;

	BrowseLinkListener(WithdrawDialog_Simple2_MainPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		new BrowseLinkThread(this).start();
	}
}
