/*
 * Submit handler: disables the owner's components, rejects an empty password with a message, and
 * otherwise hands the password to a TransferThread. Components are re-enabled here on rejection,
 * or by TransferThread when it finishes.
 */
package jedi.v7.P1.client.frame.bank.elink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;

final class PasswordCheckListener implements ActionListener {
	final ELinkBank_DepositAndWithdraw owner;
	
	PasswordCheckListener(ELinkBank_DepositAndWithdraw owner){
		this.owner=owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
		// 禁止再次执行，防止二次执行
		owner.setComponentEnable(false);
		String pwd = owner.getPwd();
		if(("").equalsIgnoreCase(pwd)){
			owner.setComponentEnable(true);
			JOptionPane.showMessageDialog(owner, Lang.Error_NeedInputPassword);
			return;
		}
		new TransferThread(this,pwd).start();
		
	}

}
