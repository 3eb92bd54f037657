/*
 * Withdraw-button handler. It closes the chooser, queries the default account's summary with the
 * session password, and opens the withdraw form with that map. The map's keys become the
 * bank-account choices, and its values are read as WithdrawApplication records.
 */
package jedi.v7.P1.client.frame.bank.simple2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.util.CommDataUtil;

import unnamed.TradeApi;

final class ShowWithdrawListener implements ActionListener {

	private WithdrawDialog_Simple2_MainPanel panel;
	ShowWithdrawListener(WithdrawDialog_Simple2_MainPanel panel) {
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		WithdrawMainDialog_Simple2.getInstance().close();
		long default_account = CommDataUtil.getDefaultAccount();
		HashMap map = TradeApi.queryAccountSummary(default_account,
				JEDIContext.password);
		WithdrawDialog_Simple2.showDialog(map);
	}
}
