/*
 * Button handler on the sign-confirm dialog that opens the configured CCB online banking URL in a
 * browser.
 */
package jedi.v7.P1.client.frame.bank.CCB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.BrowserCallUtil;

import unnamed.EbankConfig;

final class BrowserOpenListener implements ActionListener {
	private PerterSignConfirmDialog dialog;

	BrowserOpenListener(PerterSignConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		String ccbUrl = EbankConfig.getInstance().getEbankUrl("CCB");
		// When no URL is configured for CCB, an error is shown on the dialog and nothing is
		// launched.
		if (ccbUrl == null) {
			JOptionPane.showMessageDialog(this.dialog, Lang.LANG10012, "", JOptionPane.ERROR_MESSAGE);

			return;
		}
		BrowserCallUtil.callBrowser(ccbUrl);
	}
}
