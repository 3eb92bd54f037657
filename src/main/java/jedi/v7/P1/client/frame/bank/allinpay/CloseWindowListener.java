/*
 * Disposes the whole window holding the rescind dialog component when an action fires. The window
 * is found by walking up the component's Swing ancestors.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class CloseWindowListener implements ActionListener {
	
	private AllinPayBank_RescindE dialog;

	CloseWindowListener(AllinPayBank_RescindE d){
		dialog = d;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		Window w = SwingUtilities.getWindowAncestor(dialog);
		w.dispose();
	}

}
