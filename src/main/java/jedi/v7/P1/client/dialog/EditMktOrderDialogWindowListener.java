package jedi.v7.P1.client.dialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;

/**
 * Frees the panels of the edit/close position dialog of the new type once it is disposed (DISPOSE_ON_CLOSE): it leaves
 * the proxy first, so that no handler meets them freed. The single type only hides, and setOpenPosition renews its panels.
 */
final class EditMktOrderDialogWindowListener extends WindowAdapter {
	private final EditMktOrderDialog dialog;

	EditMktOrderDialogWindowListener(EditMktOrderDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void windowClosed(WindowEvent e) {
		if (dialog.getDefaultCloseOperation() == JDialog.DISPOSE_ON_CLOSE) { // the single one stays registered for good
			APIDataChangeListenerProxy.getInstance().removeListener(dialog);
			dialog.resetStatus();
		}
	}
}
