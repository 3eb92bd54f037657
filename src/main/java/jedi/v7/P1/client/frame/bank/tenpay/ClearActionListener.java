/*
 * Action listener that, when fired, asks the held TenPayBank_RescindE panel to clear itself; what
 * gets reset is decided by the panel.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 清除
 * 
 */
final class ClearActionListener implements ActionListener{

    private TenPayBank_RescindE panel;
    ClearActionListener(TenPayBank_RescindE panel){
        this.panel=panel;
    }
	public final void actionPerformed(ActionEvent e) {
		panel.clear();
	}

}
