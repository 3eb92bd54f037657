/*
 * Forwards a button action to the rescind dialog, whose clear method resets the form.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearListener implements ActionListener {
	
	private AllinPayBank_RescindE dialog;

	ClearListener(AllinPayBank_RescindE d){
		dialog = d;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.clear();
	}

}
