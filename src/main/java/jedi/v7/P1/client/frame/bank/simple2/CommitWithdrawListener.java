/*
 * Checks the withdraw form when Commit is pressed and turns it into a WithdrawApplication. The
 * amount must parse, must not exceed the withdrawable amount and must be positive; each failed
 * check shows an error dialog and returns. After that the form is disabled and a
 * SendApplicationThread sends the application, and its ResetAfterSendRunnable later re-enables and
 * closes the form.
 */
package jedi.v7.P1.client.frame.bank.simple2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.WithdrawUtil;
import jedi.v7.comm.datastruct.DB.WithdrawApplication;

final class CommitWithdrawListener implements ActionListener {
	final WithdrawDialog_Simple2_Panel panel;
	private final JButton button;

	CommitWithdrawListener(WithdrawDialog_Simple2_Panel panel, JButton button) {
		this.panel = panel;
		this.button = button;
	}

	public final void actionPerformed(ActionEvent e) {
		double amount;

		// Both values are read inside one try, so a failing getWithdrawableAmounts and an empty or
		// non-numeric amount both end at the same "please input amount" error.
		double maxWithdrawAmounts = 0.0D;
		try {
			maxWithdrawAmounts = WithdrawUtil.getWithdrawableAmounts();
			amount = panel.getMoney();
		} catch (Exception ex) {
			ex.printStackTrace();

			JOptionPane.showMessageDialog(this.button,
					Lang.Error_PleaseInputWithdrawAmount,
					Lang.Menu_File_Withdraw, JOptionPane.ERROR_MESSAGE, new ImageIcon());
			return;
		}

		// The 1.0E-5 tolerance absorbs floating-point rounding. With a limit of 100.00, an amount
		// of 100.000001 is over by 0.000001 and is accepted, while 100.01 is over by 0.01 and is
		// rejected.
		if (amount - maxWithdrawAmounts > 1.0E-005D) {
			JOptionPane
					.showMessageDialog(
							this.button,
							Lang.CommLabel_withdrawEquity
									+ DecimalUtil.formatDoubleParam(
											maxWithdrawAmounts, 2),
							Lang.Menu_File_Withdraw, JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Zero and negative amounts are caught only after the limit check has passed.
		if (amount <= 0.0D) {
			JOptionPane.showMessageDialog(this.button, Lang.LANG10000,
					Lang.Menu_File_Withdraw, JOptionPane.ERROR_MESSAGE);
			return;
		}
		String bankAccountName = this.panel.acNameField.getText().trim();
		String remitID = this.panel.remitIDField.getText().trim();
		String bankAddress = this.panel.bankAddrField.getText().trim();
		String description = this.panel.remarkField.getText().trim();
		String bankName = this.panel.bankField.getText().trim();

		WithdrawApplication application = new WithdrawApplication();
		application.setAccount(CommDataUtil.getDefaultAccount());
		application.setAccountName(bankAccountName);
		application.setAmount(amount);
		application.setBankAccount(panel.getBankAccount());
		application.setBankAddress(bankAddress);
		application.setDescription(description);
		// The remit code is sent only when the showTradeCode setting is missing or true; otherwise
		// the application leaves it unset.
		if (panel.isDefaultShowTradeCode()) {
			application.setInternationalCode(remitID);
		}
		application.setBankName(bankName);
		application.setType(0);
		// The currency is the default account's base currency, not the currency of the selected
		// bank record.
		application.setCurrency(CommDataUtil.getDefaultAccountStore()
				.getBasicCurrency());

		// Fields are disabled before the thread starts, so the form cannot be edited while the
		// request is in flight.
		this.panel.enableComponents(false);
		new SendApplicationThread(this, application, this.button).start();
	}
}
