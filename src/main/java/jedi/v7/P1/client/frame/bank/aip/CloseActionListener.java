/*
 * Button listener that asks the AipBank_PreterSign panel passed to its constructor to close its
 * window, once for each action event.
 */
package jedi.v7.P1.client.frame.bank.aip;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseActionListener implements ActionListener {

	private AipBank_PreterSign sign;

	CloseActionListener(AipBank_PreterSign sign) {

		this.sign = sign;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		sign.closeWindow();
	}
}
