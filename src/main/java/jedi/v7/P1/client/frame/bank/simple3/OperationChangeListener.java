/*
 * Serves both the deposit and the withdraw radio buttons, so each click makes the panel record
 * which of the two is selected.
 */
package jedi.v7.P1.client.frame.bank.simple3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OperationChangeListener
	implements ActionListener
{

	public final void actionPerformed(ActionEvent actionevent)
	{
		panel.validateDepositWithdraw();
	}

	OperationChangeListener(WithdrawDialog_Simple3_Panel tradepanel)
	{
		panel = tradepanel;
	}

	private WithdrawDialog_Simple3_Panel panel;
}
