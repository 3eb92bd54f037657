/*
 * Hides the ShowMessageDialog when its window is closing and then calls destroy on that dialog's
 * pwsmPanel.
 */
package unused.jedi.v7.P1.client.frame.pricewarning.new1;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ShowMessageCloseListener extends WindowAdapter {
	
	private ShowMessageDialog dialog;
	
	ShowMessageCloseListener(ShowMessageDialog d){
		this.dialog = d;
	}

	@Override
	public final void windowClosing(WindowEvent event) {
		dialog.setVisible(false);
		dialog.pwsmPanel.destroy();

	}
}
