package jedi.v7.P1.client.menubar;

import jedi.client.frame.toolbar.ChangeEbankPasswordTabPanel;
import jedi.v7.P1.client.dialog.InforSettingDialog;

/** Opens the change-e-bank-password panel in the settings dialog. */
final class EbankPwdChangeTask implements Runnable {
	private final ChangeEbankPwdAction action;

	EbankPwdChangeTask(ChangeEbankPwdAction action) {
		this.action = action;
	}

	@Override
	public void run() {
		InforSettingDialog dialog = InforSettingDialog.getInstance();
		dialog.changeContentComponent(new ChangeEbankPasswordTabPanel());
		dialog.setVisible(true);
	}
}
