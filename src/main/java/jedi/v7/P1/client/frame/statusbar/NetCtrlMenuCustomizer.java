/*
 * Adds a reconnect entry, labelled with the reconnecting text, to the status bar's network popup
 * menu. The menu is not cleared first, so the entry is added to whatever the menu already holds.
 */
package jedi.v7.P1.client.frame.statusbar;

import javax.swing.JPopupMenu;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.PopupMenuContributor;

/** The network menu of the status bar: reconnect. */
final class NetCtrlMenuCustomizer implements PopupMenuContributor {
	private final MessageStatusBarItem item;

	NetCtrlMenuCustomizer(MessageStatusBarItem item) {
		this.item = item;
	}

	@Override
	public void populatePopupMenu(JPopupMenu menu) {
		menu.add(new MessageStatusBarItemClosure1x1(this, Lang.SysInfo__ConnectStatus_Reconnecting));
	}
}
