/*
 * Closes the chooser dialog, then opens the configured deposit-and-withdraw link in a browser when
 * the panel's withdrawType is SIMPLE2 or SIMPLE2_LINK, ignoring case. Any other type only closes
 * the dialog.
 */
package jedi.v7.P1.client.frame.bank.simple2;

import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.util.BrowserCallUtil;

final class BrowseLinkThread extends Thread {
	private BrowseLinkListener listener;

	BrowseLinkThread(BrowseLinkListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {

		WithdrawMainDialog_Simple2.getInstance().close();

		String link = DBClientConfig.getWithdrawAndDepositLink();

		if (listener.panel.withdrawType.equalsIgnoreCase("SIMPLE2")) {
			BrowserCallUtil.callBrowser(link);
		} else if (listener.panel.withdrawType.equalsIgnoreCase("SIMPLE2_LINK")) {
			BrowserCallUtil.callBrowser(link);
		}

	}
}
