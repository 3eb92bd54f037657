package jedi.v7.P1.client.frame.bank.chinapaysh;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;

/**
 * 
 * 检查输入并执行签约
 * 
 */
final class SignActionListener implements ActionListener {

	/**
	 * Read by SignThread through its listener reference.
	 */
	final Chinapaysh_PreterSign panel;

	SignActionListener(Chinapaysh_PreterSign panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		// The button and the inputs stay disabled while the fields are checked.
		panel.signBtn.setEnabled(false);
		panel.enableCompent(false);
		String personName = panel.getPersonName();
		String bankNo = panel.getBankNo();
		String ebankName = panel.getEbankName();
		String password = panel.getPwd();
		String certNo = panel.getCertNo();
		String mobile = panel.getMobile();
		String address = panel.getAddress();
		String email = panel.getEmail();

		// The checks run in a fixed order: password, person name, bank number, cert number. The
		// first empty one shows its message and stops. A null value fails the equalsIgnoreCase
		// test but matches the null test, so it is rejected too. Mobile, address, email and
		// ebankName are never checked.
		if ("".equalsIgnoreCase(password) || password == null) {
			JOptionPane.showMessageDialog(panel, Lang.Description_PleaseInputPassword);
			panel.enableCompent(true);
			return;
		}

		if ("".equalsIgnoreCase(personName) || personName == null) {

			JOptionPane.showMessageDialog(panel, Lang.LANG10024);
			panel.enableCompent(true);
			return;
		}

		if ("".equalsIgnoreCase(bankNo) || bankNo == null) {

			JOptionPane.showMessageDialog(panel, Lang.LANG10023);
			panel.enableCompent(true);
			return;
		}

		if ("".equalsIgnoreCase(certNo) || certNo == null) {

			JOptionPane.showMessageDialog(panel, Lang.LANG10025);
			panel.enableCompent(true);
			return;
		}

		// Signing begins only after the user confirms. Cancel skips the thread.
		int i = JOptionPane.showConfirmDialog(panel, Lang.LANG10022, "", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
		if (i == JOptionPane.OK_OPTION) {
			SignThread signThread = new SignThread(this, personName, bankNo, ebankName, password, certNo, mobile, address, email);
			signThread.start();
		}

		// This runs on both OK and Cancel. A started SignThread disables the controls again when
		// it begins.
		panel.enableCompent(true);
	}
}
