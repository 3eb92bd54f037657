/*
 * Runnable that gives the settings dialog singleton a new change-password tab panel and only then
 * makes the dialog visible, so it opens on that panel.
 */
package jedi.v7.P1.client.menubar;

import jedi.client.frame.toolbar.ChangePasswordTabPanel;
import jedi.v7.P1.client.dialog.InforSettingDialog;

/** Opens the change-password panel in the settings dialog. */
final class LoginInfoChangeTask implements Runnable {
	private final ChangeLoginInfoAction action;

	LoginInfoChangeTask(ChangeLoginInfoAction action) {
		this.action = action;
	}

	@Override
	public void run() {
		InforSettingDialog dialog = InforSettingDialog.getInstance();
		dialog.changeContentComponent(new ChangePasswordTabPanel());
		dialog.setVisible(true);
	}
}
