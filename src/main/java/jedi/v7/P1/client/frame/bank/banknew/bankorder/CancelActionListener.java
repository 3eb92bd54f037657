/*
 * Handles a Cancel click: it disables the button so it cannot be pressed twice, then runs the
 * cancel work on a new CancelThread.
 */
package jedi.v7.P1.client.frame.bank.banknew.bankorder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener implements ActionListener {
	final BankOrderTableEditor editor;

	CancelActionListener(BankOrderTableEditor editor) {
		this.editor = editor;
	}

	public final void actionPerformed(ActionEvent event) {
		this.editor.cancelButton.setEnabled(false);
		(new CancelThread(this)).start();
	}
}
