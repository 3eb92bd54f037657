/*
 * Handles the chooser's deposit button by closing the chooser dialog first. Only when the
 * configured default withdraw type is IPS, in any letter case, does it open the web browser on the
 * IPS deposit link. The default account number is appended directly to that link.
 */
package jedi.v7.P1.client.frame.bank.simple3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jedi.v7.P1.client.config.Configuration;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.util.BrowserCallUtil;
import jedi.v7.P1.client.util.CommDataUtil;

final class OpenIpsDepositListener implements ActionListener {
	private WithdrawDialog_Simple3_MainPanel panel;

	OpenIpsDepositListener(WithdrawDialog_Simple3_MainPanel panel) {
	}

	public final void actionPerformed(ActionEvent e) {
		WithdrawMainDialog_SimpleMainDilaog.getInstance().close();
		if (Configuration.getDefaultWithdrawType().equalsIgnoreCase("IPS")) {
			long l = CommDataUtil.getDefaultAccount();
			String s = DBClientConfig.getIPSDepositLink() + l;
			BrowserCallUtil.callBrowser(s); // 调用http的Web浏览器
		}
	}
}
