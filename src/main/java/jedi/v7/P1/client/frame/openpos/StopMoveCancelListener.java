/*
 * Cancel button of the trailing-stop dialog: it closes the window that contains the button and
 * sends nothing to the server.
 */
package jedi.v7.P1.client.frame.openpos;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * 取消：关闭追踪止损输入框
 */
public class StopMoveCancelListener implements ActionListener {

	public StopMoveCancelListener(JTable table, JButton button) {
		this.table = table;
		this.button = button;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The window is found from the button, so this works in whichever dialog holds it; null
		// means the button is not inside a window.
		Window window = SwingUtilities.getWindowAncestor(button);
		if (window != null) {
			window.dispose();
		}
	}

	protected JTable table;
	protected JButton button;
}
