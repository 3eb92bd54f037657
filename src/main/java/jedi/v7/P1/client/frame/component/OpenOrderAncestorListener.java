package jedi.v7.P1.client.frame.component;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import jedi.v7.P1.client.util.FreshUIHandler;

final class OpenOrderAncestorListener implements AncestorListener {

	/**
	 * 命令单面板
	 */
	private OpenOrderCommandPanel panel;

	/**
	 * Constructor
	 */
	OpenOrderAncestorListener(OpenOrderCommandPanel panel) {
		super();

		this.panel = panel;
	}

	/**
	 * Process component add
	 */
	public void ancestorAdded(AncestorEvent event) {
		panel.freshUI();

		// Register the instance
		FreshUIHandler.addFreshUIInterface(panel);
	}

	/**
	 * Process panel moved
	 */
	public void ancestorMoved(AncestorEvent event) {
	}

	/**
	 * process panel remvoed
	 */
	public void ancestorRemoved(AncestorEvent event) {
		// Remove the register
		FreshUIHandler.removeFreshUIInterface(panel);
	}
}
