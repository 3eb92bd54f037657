/*
 * Runnable that replaces the content of the e-bank settings dialog singleton with a new
 * change-password tab panel each time it runs.
 */
package jedi.v7.P1.client.menubar;

import jedi.client.frame.toolbar.ChangeEbankPasswordTabPanel;
import jedi.v7.P1.client.dialog.EbankInforSettingDialog;

/** Opens the change-e-bank-password panel in the e-bank settings dialog. */
final class EbankPwdChangeTask implements Runnable {
	private final ChangeEbankPwdAction action;

	EbankPwdChangeTask(ChangeEbankPwdAction action) {
		this.action = action;
	}

	@Override
	public void run() {
		EbankInforSettingDialog.getInstance().changeContentComponent(new ChangeEbankPasswordTabPanel());
	}
}
