package jedi.client.frame.login;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The register button: locks the form and sends the registration on its own thread.
 */
final class WizardFrame
implements ActionListener
{
	final RegisterPanel panel;

	WizardFrame(RegisterPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		this.panel.enableCommitComponent(false);
		new RegisterWizard(this).start();
	}
}
