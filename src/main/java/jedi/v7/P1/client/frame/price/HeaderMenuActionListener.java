/*
 * Opens the header's popup menu just below the header's menu button when that button is clicked.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

/**
 * 报价块标题的菜单按钮：在按钮下方弹出报价块的菜单。
 */
final class HeaderMenuActionListener implements ActionListener {
	private PricePairsHeader header;

	HeaderMenuActionListener(PricePairsHeader header) {
		this.header = header;
	}

	public final void actionPerformed(ActionEvent e) {
		// getPopupMenu may yield null, and then the click does nothing.
		JPopupMenu menu = header.getPopupMenu();
		if (menu != null) {
			// An x of 0 and a y equal to the button height put the menu's top-left corner at the
			// button's bottom-left corner.
			menu.show(header.menuButton, 0, header.menuButton.getHeight());
		}
	}
}
