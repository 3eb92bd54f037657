/*
 * Handles the close button by disposing the window that holds the deposit/withdraw panel, then
 * opening the shared rescind-control dialog through its singleton.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 关闭当前窗口并打开解除控制对话框
 */
final class HXB_CloseListener implements ActionListener{
	private HXB_DepositAndWithdraw panel;
	
	HXB_CloseListener(HXB_DepositAndWithdraw panel){
		this.panel = panel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e){
		panel.closeWindow();
		HXB_ResDialog.getInstance().showDialog();
	}
}
