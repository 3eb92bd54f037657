/*
 * Runnable that turns the commit components back on through the wizard's frame panel.
 */
package jedi.client.frame.login;

final class EnableCommitTask
implements Runnable
{
	private RegisterWizard panel;
	
	EnableCommitTask(RegisterWizard sender)
	{
		this.panel = sender;
	}
	
	@Override
	public final void run()
	{
		this.panel.frame.panel.enableCommitComponent(true);
	}
}
