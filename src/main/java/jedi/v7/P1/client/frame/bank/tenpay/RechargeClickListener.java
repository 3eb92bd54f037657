/*
 * Mouse listener that, on any click, tells the held TenPayBank_DWPanel to select the check box
 * keyed "BUTTONTYPE_R".
 */
package jedi.v7.P1.client.frame.bank.tenpay;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RechargeClickListener extends MouseAdapter{
	private TenPayBank_DWPanel panel;
	RechargeClickListener(TenPayBank_DWPanel panel){
		this.panel=panel;
	}
	
	public final void mouseClicked(MouseEvent e) {
		panel.selCheckBox("BUTTONTYPE_R");
	}
}
