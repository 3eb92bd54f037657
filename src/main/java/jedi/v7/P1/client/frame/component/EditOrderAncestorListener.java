/*
 * Ties an EditOrderPanel to FreshUIHandler by its place in the component hierarchy: when added,
 * the panel refreshes at once and registers; when removed, it unregisters; moves are ignored.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import jedi.v7.P1.client.util.FreshUIHandler;

final class EditOrderAncestorListener implements AncestorListener {
	private EditOrderPanel editPanel;

	EditOrderAncestorListener(EditOrderPanel editPanel) {
		this.editPanel = editPanel;
	}

	@Override
	public final void ancestorAdded(AncestorEvent ancestorEvent) {
		editPanel.freshUI();
		FreshUIHandler.addFreshUIInterface(editPanel);
	}

	@Override
	public final void ancestorMoved(AncestorEvent ancestorEvent) {
	}

	@Override
	public final void ancestorRemoved(AncestorEvent ancestorEvent) {
		FreshUIHandler.removeFreshUIInterface(editPanel);
	}

}
