/*
 * Re-enables the cell editor's text field, which it reaches through the holder's listener, each
 * time it runs.
 */
package jedi.v7.P1.client.frame.openpos;

final class EnableFieldRunnable implements java.lang.Runnable {

	EnableFieldRunnable(ListenerHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ListenerHolder listenerholder = owner;
		CellActionListener cellactionlistener = listenerholder.listener;
		cellactionlistener.editor.field.setEnabled(true);
	}

	private ListenerHolder owner;
}
