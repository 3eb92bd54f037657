/*
 * Runs doSignOffAction in the background. The finally block queues SignOffEnableTask on the event
 * thread, so the controls come back even when the action throws.
 */
package jedi.v7.P1.client.frame.bank.banknew.boc;

import javax.swing.SwingUtilities;

final class SignOffThread extends Thread {
	
	final SignOffClickListener listener;
	
	SignOffThread(SignOffClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		try {
			listener.panel.doSignOffAction();
		} finally {
			SwingUtilities.invokeLater(
						new SignOffEnableTask(this));
		}
	}
}
