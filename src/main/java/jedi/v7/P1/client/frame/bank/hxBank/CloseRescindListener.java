/*
 * Action listener that finds the top-level window holding the rescind panel through SwingUtilities
 * and disposes it, so the whole hosting dialog or frame goes away.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class CloseRescindListener implements ActionListener {
	private HXB_RescindE rescindPanel;
	
	CloseRescindListener(HXB_RescindE panel) {
		this.rescindPanel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		Window window = SwingUtilities.getWindowAncestor(this.rescindPanel);
		window.dispose();
	}
}
