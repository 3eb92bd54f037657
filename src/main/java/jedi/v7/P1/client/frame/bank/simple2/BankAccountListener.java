/*
 * Keeps the bank detail fields in step with the bank-account combo. On each selection change it
 * looks the chosen account up in the panel's withdrawInfoMap and copies that record's details into
 * the fields; an account with no record, such as typed text, clears them instead.
 */
package jedi.v7.P1.client.frame.bank.simple2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jedi.v7.P1.client.frame.component.NumberDocument;
import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.WithdrawApplication;

import unnamed.TradeConfigManager;

final class BankAccountListener implements ItemListener {
	private WithdrawDialog_Simple2_Panel panel;

	BankAccountListener(WithdrawDialog_Simple2_Panel panel) {
		this.panel = panel;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		String bankAccount = panel.getBankAccount();
		WithdrawApplication info = (WithdrawApplication) panel.withdrawInfoMap
				.get(bankAccount);
		if (info != null) {
			panel.bankAddrField.setText(info.getBankAddress());
			panel.bankField.setText(info.getBankName());
			panel.acNameField.setText(info.getAccountName());
			panel.remitIDField.setText(info.getInternationalCode());
			panel.moneyField.setText("");

			// Each selection installs a new NumberDocument on the amount field. Its third argument
			// is the record currency's digit count, or 4 when TradeConfigManager returns no
			// currency.
			BasicCurrency currency = TradeConfigManager.getInstance()
					.getCurrency(info.getCurrency());

			panel.moneyField.setDocument(new NumberDocument(2, 14,
					currency == null ? 4 : currency.getDigit()));
		} else {
			panel.bankAddrField.setText("");
			panel.bankField.setText("");
			panel.acNameField.setText("");
			panel.remitIDField.setText("");
		}
	}
}
