/*
 * Starts a rescind request. It disables the panel's button and inputs so the request cannot be
 * sent again while it runs, reads the password on the event thread, and hands it to a new
 * RescindTask thread.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RescindActionListener implements ActionListener {
	final HXB_RescindE rescindPanel;
	
	RescindActionListener(HXB_RescindE panel) {
		this.rescindPanel = panel;
	}
	
	public final void actionPerformed(ActionEvent e) {
		this.rescindPanel.signBtn.setEnabled(false);
		this.rescindPanel.enableCompent(false);
		
		this.rescindPanel.getCustNo();
		String pwd = this.rescindPanel.getPwd();
		new RescindTask(this,pwd).start();
	}
}
