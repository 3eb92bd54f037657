/*
 * Checks the sign panel's inputs on the event thread and, if they all pass, hands them to the
 * panel's doSign. The fields are disabled while the checks run and re-enabled on every way out.
 * When SignConfirmConfig requires it, the user must press OK in a confirmation dialog before
 * anything is sent.
 */
package jedi.v7.P1.client.frame.bank.aip;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;

final class SignActionListener implements ActionListener {

	private AipBank_PreterSign sign;

	SignActionListener(AipBank_PreterSign sign) {

		this.sign = sign;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		// Each early return below re-enables the fields with enableCompent(true) before leaving.
		sign.signBtn.setEnabled(false);
		sign.enableCompent(false);

		String name = sign.getPersonName();
		String code = sign.getBankNo();
		String selectedItem = "";
		// If reading the bank selection throws, the listener quits without a message.
		try {
			selectedItem = sign.getEbankName();
		} catch (Exception ex) {
			ex.printStackTrace();
			sign.enableCompent(true);
			return;
		}
		// An empty or null bank selection stops here with an error dialog.
		if (selectedItem == null || selectedItem.equalsIgnoreCase("")) {
			JOptionPane.showMessageDialog(sign, Lang.LANG10074, "", JOptionPane.ERROR_MESSAGE);
			sign.enableCompent(true);
			return;
		}

		String ebankname = selectedItem;
		String password = sign.getPwd();
		String bankAddress = sign.getBankAddress();
		String certNo = sign.getCertNo();

		// The checks run in a fixed order: password, name, bank number, its repeated entry,
		// certificate number. The first one that fails shows its message and stops.
		// "".equalsIgnoreCase(null) is false, so a null value falls through to the null test and
		// is also rejected.
		if ("".equalsIgnoreCase(password) || password == null) {
			JOptionPane.showMessageDialog(sign, Lang.Description_PleaseInputPassword);
			sign.enableCompent(true);
			return;
		}
		if ("".equalsIgnoreCase(name) || name == null) {
			JOptionPane.showMessageDialog(sign, Lang.LANG10024);
			sign.enableCompent(true);
			return;
		}
		if ("".equalsIgnoreCase(code) || code == null) {
			JOptionPane.showMessageDialog(sign, Lang.LANG10023);
			sign.enableCompent(true);
			return;
		}
		// the bank number has to be typed twice identically
		if (!sign.confirmBankCodeField.getText().equals(code)) {
			JOptionPane.showMessageDialog(sign, Lang.LANG10090, "", JOptionPane.ERROR_MESSAGE);
			sign.enableCompent(true);
			return;
		}
		if ("".equalsIgnoreCase(certNo) || certNo == null) {
			JOptionPane.showMessageDialog(sign, Lang.LANG10025);
			sign.enableCompent(true);
			return;
		}
		// The flag comes from clientconfig.xml; any answer other than OK cancels before anything
		// is sent.
		boolean needConfirm = SignConfirmConfig.getInstance().isConfirmRequired();
		if (needConfirm) {
			int confirm = JOptionPane.showConfirmDialog(sign, Lang.LANG10022, "", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
			if (confirm != JOptionPane.OK_OPTION) {
				sign.enableCompent(true);
				return;
			}
		}

		// Fields are re-enabled as soon as doSign returns.
		sign.doSign(name, code, ebankname, password, certNo, bankAddress);
		sign.enableCompent(true);
	}
}
