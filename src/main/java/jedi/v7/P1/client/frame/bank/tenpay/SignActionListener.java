/*
 * Handles the sign button on TenPayBank_PreterSign. It locks the form, reads the name, bank
 * account, bank name, password, address and certificate number, then checks the required fields
 * one by one. At the first empty field it shows a message, re-enables the form and stops. When
 * SignConfirmConfig requires it, the user must also press OK on a confirm dialog. Only then is
 * doSign called with the collected values.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.aip.SignConfirmConfig;

//签约界面
final class SignActionListener implements ActionListener{
    /**
	 * 持有一个银行的面板
	 */
	private TenPayBank_PreterSign sign;
	SignActionListener(TenPayBank_PreterSign sign){
		this.sign=sign;
	}
	public final void actionPerformed(ActionEvent e) {
		sign.signBtn.setEnabled(false);
		sign.setEnableCompent(false);
		
		String truName=sign.getPersonName();
		String bankAccount=sign.getBankNo();
		String bank=null;
		// getEbankName can throw; the trace is printed and the form is re-enabled without any
		// message to the user.
		try{
			bank=sign.getEbankName();
		}catch (Exception em){
			em.printStackTrace();
			sign.setEnableCompent(true);
			return;
		}
		if(bank.equalsIgnoreCase("")||bank==null){
			JOptionPane.showMessageDialog(sign,Lang.LANG10074,"",JOptionPane.ERROR_MESSAGE);
			sign.setEnableCompent(true);
			return;
		}
		String bankName=bank;
		String pwd=sign.getPwd();
		String bankAddr=sign.getBankAddress();
		String id=sign.getCertNo();

		
		// The password is checked before the name, account and id. With several fields empty, only
		// the password message appears, and each further click reveals the next missing field.
		if("".equalsIgnoreCase(pwd)||pwd==null){
			JOptionPane.showMessageDialog(sign, Lang.Description_PleaseInputPassword);
			sign.setEnableCompent(true);
			return ;
		}
		if("".equalsIgnoreCase(truName)||truName==null){
			JOptionPane.showMessageDialog(sign, Lang.LANG10024);
			sign.setEnableCompent(true);
			return ;
		}
		
		if("".equalsIgnoreCase(bankAccount)||bankAccount==null){
			JOptionPane.showMessageDialog(sign, Lang.LANG10023);
			sign.setEnableCompent(true);
			return ;
		}
		if("".equalsIgnoreCase(id)||id==null){
			JOptionPane.showMessageDialog(sign, Lang.LANG10025);
			sign.setEnableCompent(true);
			return ;
		}
		
		// Cancelling or closing the confirm dialog counts as a refusal: anything but OK re-enables
		// the form and aborts.
		if (SignConfirmConfig.getInstance().isConfirmRequired()) {
			int retValue = JOptionPane.showConfirmDialog(sign,
					Lang.LANG10022, "",
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
			if (retValue != JOptionPane.OK_OPTION) {
				sign.setEnableCompent(true);
				return;
			}
		}
		
		sign.doSign(truName, bankAccount, bankName,pwd,id,bankAddr);
		sign.setEnableCompent(true);
		
	}
}
