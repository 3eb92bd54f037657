package jedi.client.frame.toolbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The refresh button of the account status panel: reloads the account in the background. */
final class AccountStatusRefresher implements ActionListener {
	final AccountStatusPanel2 panel;

	AccountStatusRefresher(AccountStatusPanel2 panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.refBtn.setEnabled(false);
		new AccountCheckThread(this).start();
	}
}
