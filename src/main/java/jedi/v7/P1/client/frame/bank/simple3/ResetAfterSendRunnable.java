/*
 * Runs on the Swing event thread after a withdraw request finishes. It re-enables the form fields
 * and the submit button, then closes the form's window.
 */
package jedi.v7.P1.client.frame.bank.simple3;

import javax.swing.JButton;

final class ResetAfterSendRunnable
	implements Runnable
{

	public final void run()
	{
		// Re-enabling comes before closing because the withdraw dialog is reused, and otherwise it
		// would reopen with disabled inputs.
		thread.listener.panel.enableComponents(true);
		button.setEnabled(true);
		thread.listener.panel.closeDialog();
	}

	ResetAfterSendRunnable(SendWithdrawThread sendwithdrawthread, JButton b)
	{
		thread = sendwithdrawthread;
		button=b;
	}

	private SendWithdrawThread thread;
	private final JButton button;
}
