/*
 * Runs the panel's doSignAction off the event thread, then queues SignUpCompletionRunnable to
 * restore the controls, even when signing throws.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import javax.swing.SwingUtilities;

final class SignUpThread extends Thread {

	final SignUpActionListener listener;

	SignUpThread(SignUpActionListener l) {
		listener = l;
	}

	@Override
	public final void run() {
		try {
			listener.panel.doSignAction();
		} finally {
			SwingUtilities.invokeLater(new SignUpCompletionRunnable(this));
		}
	}

}
