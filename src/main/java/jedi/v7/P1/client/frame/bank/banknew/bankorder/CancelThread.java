/*
 * Runs the editor's cancel action off the event thread and then stops editing; the finally block
 * queues EnableCancelRunnable, so the button is enabled again even if the action throws.
 */
package jedi.v7.P1.client.frame.bank.banknew.bankorder;

import javax.swing.SwingUtilities;

final class CancelThread extends Thread {
	final CancelActionListener listener;

	CancelThread(CancelActionListener listener) {
		super();
		this.listener = listener;
	}

	public final void run() {
		try {
			this.listener.editor.onCancelActionformed();
			this.listener.editor.fireEditingStopped();
		} finally {
			SwingUtilities.invokeLater(new EnableCancelRunnable(this));
		}
	}
}
