/*
 * Action listener that forwards each event to the rescind panel's clear method and does nothing
 * else.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearRescindListener implements ActionListener {
	private HXB_RescindE rescindPanel;
	
	ClearRescindListener(HXB_RescindE panel) {
		this.rescindPanel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		this.rescindPanel.clear();
	}
}
