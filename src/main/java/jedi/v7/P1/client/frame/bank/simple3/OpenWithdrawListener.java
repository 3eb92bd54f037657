/*
 * Handles the chooser's withdraw button: it closes the chooser dialog, then creates the withdraw
 * form dialog on first use and shows it.
 */
package jedi.v7.P1.client.frame.bank.simple3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenWithdrawListener implements ActionListener {
	private WithdrawDialog_Simple3_MainPanel panel;

	OpenWithdrawListener(WithdrawDialog_Simple3_MainPanel panel) {
	}

	final public void actionPerformed(ActionEvent e) {
		WithdrawMainDialog_SimpleMainDilaog.getInstance().close();
		WithdrawDialog_Simple3.getInstance();
		WithdrawDialog_Simple3.showDialog();
	}

}
