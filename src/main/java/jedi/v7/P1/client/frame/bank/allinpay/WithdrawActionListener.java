/*
 * Validates a withdrawal request on the Swing event thread and hands it to a background
 * WithdrawThread. The withdrawable amount and the entered sum are read first. The checks then run
 * in a fixed order: not above the limit, positive, password present. Each failure shows an error
 * dialog and returns. Only when all checks pass are the panel's inputs disabled and the thread
 * started; the thread later re-enables them.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.WithdrawUtil;

final class WithdrawActionListener implements ActionListener{

	final WithdrawDialog_AllinPay_Panel panel;
	private final JButton button;

	WithdrawActionListener(WithdrawDialog_AllinPay_Panel panel, JButton withdrawBtn) {
		this.panel = panel;
		this.button = withdrawBtn;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		double amount = 0;
		double addMoney = 0;
		try {
			amount = WithdrawUtil.getWithdrawableAmounts();
			addMoney = panel.getMoney();
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(
					button, 
					Lang.Error_PleaseInputWithdrawAmount, 
					Lang.Menu_File_Withdraw, 
					JOptionPane.ERROR_MESSAGE, 
					new ImageIcon());
			return;
		}

		// The 1E-5 tolerance lets an entry equal to the limit pass despite floating-point
		// rounding. With a limit of 100.00 and an entry of 100.000001, the difference is 1E-6 and
		// is accepted.
		if (addMoney - amount > 1E-5) {
			JOptionPane.showMessageDialog(
					button, 
					Lang.CommLabel_withdrawEquity
					+ DecimalUtil.formatDoubleParam(amount, 2), 
					Lang.Menu_File_Withdraw, JOptionPane.ERROR_MESSAGE);
			return;
		}
		if (addMoney <= 0) {
			JOptionPane.showMessageDialog(
					button, Lang.LANG10000, 
					Lang.Menu_File_Withdraw, JOptionPane.ERROR_MESSAGE);
			return;
		}

		String accName = this.panel.acNameField.getText().trim();
		this.panel.remitIDField.getText();
		String bankAddr= this.panel.bankAddrField.getText().trim();
		String remark  = this.panel.remarkField.getText().trim();
		String bankNameStr = this.panel.bankField.getText().trim();
		String pwd = panel.getPwd();
		if (("".equalsIgnoreCase(pwd)) || (pwd == null)) {
			JOptionPane.showMessageDialog(
					button, 
					Lang.Description_PleaseInputPassword, 
					Lang.Menu_File_Withdraw, 
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The inputs stay disabled while the request is pending and come back on only in
		// WithdrawThread's finally block.
		this.panel.enableComponents(false);

		long account = CommDataUtil.getDefaultAccount();

		String aeid = CommDataUtil.getDefaultAccountStore().getAeid();

		new WithdrawThread(this, account, aeid, addMoney, bankNameStr, 
				panel.getBankAccount(), accName, bankAddr, remark, pwd, this.button).start();
	}

}
