/*
 * Handles the rescind button. It disables the panel and the sign button, reads the password, and
 * hands the request to a new RescindThread, so the remote call runs off the event thread.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RescindActionListener implements ActionListener {

	/**
	 * RescindThread and EnableRescindTask reach the panel through this field.
	 */
	final TenPayBank_RescindE panel;

	RescindActionListener(TenPayBank_RescindE panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		// 禁用界面
		panel.signBtn.setEnabled(false);
		panel.enableCompent(false);

		String pwd=panel.getPwd();
		
		RescindThread rescindThread = new RescindThread(this,pwd);
		rescindThread.start();
	}

}
