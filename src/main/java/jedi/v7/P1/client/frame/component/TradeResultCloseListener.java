/*
 * Closes the window that contains the given button by disposing it. If the button is not in any
 * window, the click does nothing.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class TradeResultCloseListener implements ActionListener{
	
	private TradeResultPanel panel;
	private final GradientButton button;

	TradeResultCloseListener(TradeResultPanel panel, GradientButton button) {
		super();
		this.button = button;
	}

	public final void actionPerformed(ActionEvent event) {
		Window window = SwingUtilities.getWindowAncestor(button);
		if(window != null){
			window.dispose();
		}
	}

}
