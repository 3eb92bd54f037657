/*
 * Action listener that, when fired, closes the window of the held TenPayBank_PreterSign panel and
 * ignores the event itself.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener implements ActionListener{

    /**
	 * 持有一个银行的面板
	 */
	private TenPayBank_PreterSign sign;
	
	CancelActionListener(TenPayBank_PreterSign sign){
		this.sign=sign;
	}
	
	public final void actionPerformed(ActionEvent e) {
		sign.closeWindow();
			
	}
}
