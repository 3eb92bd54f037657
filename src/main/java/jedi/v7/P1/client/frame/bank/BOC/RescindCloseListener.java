/*
 * Cancel action for the rescind panel: disposes the window holding the panel, which must be inside
 * a window because a null ancestor would throw.
 */
package jedi.v7.P1.client.frame.bank.BOC;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class RescindCloseListener implements ActionListener{
	private BOC_RescindE owner;
	
	RescindCloseListener(BOC_RescindE owner){
		this.owner=owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent arg0) {
		Window parentWindow = SwingUtilities.getWindowAncestor(owner);
		parentWindow.dispose();
	}
}
