/*
 * Swaps the header menu button between its hover icon and its normal icon as the pointer enters
 * and leaves it. Both icons are read from the header at each event.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * 鼠标进出报价块标题的菜单按钮时切换其图标。
 */
final class HeaderMenuMouseListener extends MouseAdapter {
	private PricePairsHeader header;

	HeaderMenuMouseListener(PricePairsHeader header) {
		this.header = header;
	}

	public final void mouseEntered(MouseEvent e) {
		header.menuButton.setIcon(header.menuMouseEnterIcon);
	}

	public final void mouseExited(MouseEvent e) {
		header.menuButton.setIcon(header.menuMouseExitIcon);
	}
}
