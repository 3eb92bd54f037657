/*
 * Button listener that calls clear on the AipBank_RescindE panel it was built with, once for each
 * action event.
 */
package jedi.v7.P1.client.frame.bank.aip;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearActionListener implements ActionListener {

	private AipBank_RescindE rescind;

	ClearActionListener(AipBank_RescindE rescind) {

		this.rescind = rescind;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		rescind.clear();
	}
}
