/*
 * Action listener that forwards each event to the sign panel's clear method; it holds no other
 * state.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearSignListener implements ActionListener {
	private HXB_PreterSign panel;
	
	ClearSignListener(HXB_PreterSign panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		this.panel.clear();
	}
}
