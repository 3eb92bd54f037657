/*
 * Locks the owner's inputs, then checks the password on the event thread. An empty password
 * unlocks the inputs and shows an error; otherwise a TransferThread carries out the transfer.
 */
package jedi.v7.P1.client.frame.bank.aip;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;

final class SubmitAction implements ActionListener{
	final AipBank_DepositAndWithdraw owner;

	SubmitAction(AipBank_DepositAndWithdraw owner){
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.setComponentEnable(false);
		String pwd = owner.getPwd();
		if("".equalsIgnoreCase(pwd)){
			owner.setComponentEnable(true);
			JOptionPane.showMessageDialog(owner,Lang.Error_NeedInputPassword);
			return;
		}
		new TransferThread(this,pwd).start();
	}
}
