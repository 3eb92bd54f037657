package jedi.client.frame.login;

import javax.swing.SwingUtilities;

/**
 * Sends the registration of the form, then unlocks the form again.
 */
final class RegisterWizard
extends Thread
{
	final WizardFrame frame;

	RegisterWizard(WizardFrame frame)
	{
		this.frame = frame;
	}

	@Override
	public final void run()
	{
		try
		{
			this.frame.panel.register();
		}
		finally
		{
			SwingUtilities.invokeLater(new EnableCommitTask(this));
		}
	}
}
