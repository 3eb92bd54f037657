/*
 * Reuses the password change tab with its own title and a panel subclass whose commit button goes
 * to ChangeEbankPasswordListener instead of the login password listener; fields and layout stay
 * those of the parent panel.
 */
package jedi.client.frame.toolbar;

import java.awt.event.ActionListener;

import jedi.v7.P1.client.config.Lang;

/** Change the e-bank (fund) password. */
public class ChangeEbankPasswordTabPanel extends ChangePasswordTabPanel {
	private static final long serialVersionUID = -5200741409911417047L;

	public ChangeEbankPasswordTabPanel() {
		super(Lang.LANG10077, new ChangeEbankPasswordPanel());
	}

	static class ChangeEbankPasswordPanel extends ChangePasswordTabPanel.ChangePasswordPanel {
		private static final long serialVersionUID = 6393032440564069385L;

		/**
		 * The parent panel's constructor calls this, so it must not depend on subclass fields,
		 * which are not yet set at that point.
		 */
		@Override
		ActionListener createCommitListener() {
			return new ChangeEbankPasswordListener(this);
		}
	}
}
