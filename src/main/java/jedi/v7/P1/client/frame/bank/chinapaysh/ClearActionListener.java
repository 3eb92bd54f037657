/*
 * Sends a button click to the sign panel's clear(), which decides which fields get reset.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearActionListener implements ActionListener {

	private Chinapaysh_PreterSign panel;

	ClearActionListener(Chinapaysh_PreterSign panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		panel.clear();
	}
}
