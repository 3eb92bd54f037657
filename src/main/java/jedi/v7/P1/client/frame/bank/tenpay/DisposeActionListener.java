/*
 * Action listener that disposes of the window enclosing the held TenPayBank_RescindE panel.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class DisposeActionListener implements ActionListener{

    private TenPayBank_RescindE panel;
    DisposeActionListener(TenPayBank_RescindE panel){
        this.panel=panel;
    }
	public final void actionPerformed(ActionEvent e) {
		// getWindowAncestor returns null for a panel outside any window, and the result is used
		// directly, so the panel is expected to be displayed when this fires.
		Window w=SwingUtilities.getWindowAncestor(panel);
		w.dispose();
	}

}
