/*
 * Validates the sign panel's inputs on the event thread and, after the user confirms, starts a
 * SignThread carrying the collected details. Checks run in order: bank name, password, customer
 * name, bank account, matching confirmation of the account, then certificate number. The first
 * failure shows a message, re-enables the components and stops.
 */
package jedi.v7.P1.client.frame.bank.elink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;

final class SignListener implements ActionListener {
	final ELinkBank_PreterSign sign;
	SignListener(ELinkBank_PreterSign sign){
		this.sign=sign;
	}
	
	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
		// 禁止再次执行，防止二次执行
		sign.signBtn.setEnabled(false);
		sign.enableCompent(false);
		String custName = sign.getPersonName();
		String bankAccount = sign.getBankNo();
		String bankName;
		// getEbankName can throw; that case shows the default error, prints the trace and aborts
		// before any other check.
		try {
			bankName = sign.getEbankName();
		} catch(Exception e) {
			JOptionPane.showMessageDialog(sign, Lang.Error_Default);
			e.printStackTrace();
			sign.enableCompent(true);
			return;
		}
		if(bankName.equalsIgnoreCase("") || bankName == null) {
			JOptionPane.showMessageDialog(sign, Lang.LANG10074, "", JOptionPane.ERROR_MESSAGE);
			sign.enableCompent(true);
			return;
		}
		
		String pwd = sign.getPwd();
		String bankAddress = sign.getBankAddress();
		String certNo = sign.getCertNo();	//证件号码
		if(("").equalsIgnoreCase(pwd) || pwd == null) {
			JOptionPane.showMessageDialog(sign, Lang.Description_PleaseInputPassword);
			sign.enableCompent(true);
			return;
		}
		
		if(("").equalsIgnoreCase(custName) || custName == null) {
			JOptionPane.showMessageDialog(sign, Lang.LANG10024);
			sign.enableCompent(true);
			return;
		}
		
		if(("").equalsIgnoreCase(bankAccount) || bankAccount == null) {
			JOptionPane.showMessageDialog(sign, Lang.LANG10023);
			sign.enableCompent(true);
			return;
		}
		
		// Exact, case-sensitive comparison, e.g. "6222" against "6222 " fails because of the
		// trailing space.
		if(!sign.confirmBankCodeField.getText().equals(bankAccount)) {
			JOptionPane.showMessageDialog(sign, Lang.LANG10090, "", JOptionPane.ERROR_MESSAGE);
			sign.enableCompent(true);
			return ;
		}
		
		if(("").equalsIgnoreCase(certNo) || certNo == null) {
			JOptionPane.showMessageDialog(sign, Lang.LANG10025);
			sign.enableCompent(true);
			return;
		}
		
		// Choosing cancel starts nothing and only re-enables the components below.
		int option = JOptionPane.showConfirmDialog(sign, Lang.LANG10022, "", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
		if(option == JOptionPane.OK_OPTION) {
			new SignThread(this, custName, bankAccount, bankName, pwd, certNo, bankAddress).start();
		}
		
		// Re-enabled right after the thread starts; SignThread disables the components again at
		// the start of its run and re-enables them when done.
		sign.enableCompent(true);
	}
}
