/*
 * Resets the deposit/withdraw form when its clear button is pressed by blanking the panel's
 * password field and remark text.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 清除按钮监听事件
 */
final class HXB_ClearListener implements ActionListener {
	private HXB_DepositAndWithdraw panel;
	
	HXB_ClearListener(HXB_DepositAndWithdraw panel){
		this.panel = panel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e){
		panel.pwdTF.setText("");
		panel.remark.setText("");
	}
}
