/*
 * Refreshes the registration panel's validation code whenever the panel becomes shown in a showing
 * hierarchy; removal and moves are ignored.
 */
package jedi.client.frame.login;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Fetches a new captcha each time the registration panel is shown.
 */
final class RegisterAncestorListener
implements AncestorListener
{
	private RegisterPanel panel;

	RegisterAncestorListener(RegisterPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void ancestorAdded(AncestorEvent event)
	{
		// This runs on each showing, so a user returning to the panel gets a fresh code instead of
		// the last one.
		this.panel.refreshValidCode();
	}

	@Override
	public final void ancestorRemoved(AncestorEvent event)
	{}

	@Override
	public final void ancestorMoved(AncestorEvent event)
	{}
}
