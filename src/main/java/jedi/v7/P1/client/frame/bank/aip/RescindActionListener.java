/*
 * Starts a rescind request: it disables the sign button and the fields so a second click cannot
 * start another request, reads the password, and hands it to a new RescindThread.
 */
package jedi.v7.P1.client.frame.bank.aip;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RescindActionListener implements ActionListener {

	final AipBank_RescindE rescind;

	RescindActionListener(AipBank_RescindE rescind) {

		this.rescind = rescind;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		rescind.signBtn.setEnabled(false);
		rescind.enableCompent(false);

		String password = rescind.getPwd();

		new RescindThread(this, password).start();
	}
}
