/*
 * Button listener that disposes the window holding the given AipBank_RescindE panel, looked up
 * with SwingUtilities.getWindowAncestor at click time, so the panel must already sit inside a
 * window.
 */
package jedi.v7.P1.client.frame.bank.aip;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class DisposeActionListener implements ActionListener {

	private AipBank_RescindE rescind;

	DisposeActionListener(AipBank_RescindE rescind) {

		this.rescind = rescind;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		Window w = SwingUtilities.getWindowAncestor(rescind);
		w.dispose();
	}
}
