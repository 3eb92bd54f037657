/*
 * Turns a click on the form's submit button into a withdraw application. It reads and checks the
 * form, fills a WithdrawApplication for the default account, disables the inputs, and hands the
 * object to SendWithdrawThread, which later re-enables them.
 */
package jedi.v7.P1.client.frame.bank.simple3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.WithdrawApplication;

final class SubmitWithdrawListener
	implements ActionListener
{
	final WithdrawDialog_Simple3_Panel panel;

	public final void actionPerformed(ActionEvent e)
	{
		// The button is disabled first so a second click cannot start another submission. Each
		// early return below turns it back on.
		button.setEnabled(false);
		
		double money;
		try{
			// Empty or non-numeric text, such as "" or "12a", makes parseDouble throw, which lands
			// in the catch with the amount-required message.
			money=panel.getMoney();
		}
		catch(Exception ex){
			ex.printStackTrace();
			JOptionPane.showMessageDialog(button, Lang.Error_PleaseInputWithdrawAmount, Lang.Menu_File_Withdraw, JOptionPane.ERROR_MESSAGE, new ImageIcon());
			button.setEnabled(true);
			return;
		}
		
		String name = panel.getAcName();

		String originalRemitID = panel.remitIDField.getText().trim();
		String remitID = originalRemitID;

		String bankAddress = panel.getBankAddress();

		String comment = panel.remarkField.getText().trim();

		String bankName = panel.getBankNameAddress();

		// checkValue shows its own message for the first empty required field.
		if(!panel.checkValue()){
            button.setEnabled(true);
			return;
		}
		
		WithdrawApplication withdrawObj = new WithdrawApplication();
		withdrawObj.setAccount(CommDataUtil.getDefaultAccount());
		withdrawObj.setAccountName(name);
		withdrawObj.setAmount(money);
		withdrawObj.setBankAccount(panel.getBankAccount());
		withdrawObj.setBankAddress(bankAddress);
		withdrawObj.setDescription(comment);
		
		// The remit code is included only when the settings allow showing the trade code;
		// otherwise it stays unset.
		if (panel.isDefaultShowTradeCode())
		{
			withdrawObj.setInternationalCode(remitID);
		}
		
		withdrawObj.setBankName(bankName);
		withdrawObj.setType(0);
		withdrawObj.setCurrency(CommDataUtil.getDefaultAccountStore().getBasicCurrency());
		
		panel.enableComponents(false);
		
		SendWithdrawThread sendWithdrawThread = new SendWithdrawThread(this, withdrawObj, button);
        sendWithdrawThread.start();
	}

	SubmitWithdrawListener(WithdrawDialog_Simple3_Panel tp, JButton b)
	{
		panel=tp;
		button=b;
	}
	
	private final JButton button;
}
