/*
 * Shows the header popup menu of a price block at the mouse position when the platform's popup
 * trigger occurs.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * 报价块上的右键：弹出报价块的菜单。
 */
final class PopupMenuListener extends MouseAdapter {
	private PricePairs pairs;

	PopupMenuListener(PricePairs pairs) {
		this.pairs = pairs;
	}

	/**
	 * Some platforms report the popup trigger on press and others on release, so both events are
	 * checked.
	 */
	public final void mousePressed(MouseEvent e) {
		showPopup(e);
	}

	public final void mouseReleased(MouseEvent e) {
		showPopup(e);
	}

	private void showPopup(MouseEvent e) {
		if (e.isPopupTrigger()) {
			// The menu comes from the block's header; a null menu means no popup.
			JPopupMenu menu = pairs.header.getPopupMenu();
			if (menu != null) {
				menu.show(e.getComponent(), e.getX(), e.getY());
			}
		}
	}
}
