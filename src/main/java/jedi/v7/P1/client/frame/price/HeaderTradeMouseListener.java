/*
 * Shows a hand cursor over the header's trade button while the button is enabled, and restores the
 * default cursor when the pointer leaves.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * 鼠标进出报价块标题的下单按钮：可下单时显示手形光标。
 */
final class HeaderTradeMouseListener extends MouseAdapter {
	private PricePairsHeader header;

	HeaderTradeMouseListener(PricePairsHeader header) {
		this.header = header;
	}

	public final void mouseEntered(MouseEvent e) {
		// A disabled button keeps its current cursor, so the hand only marks a usable button.
		if (e.getComponent().isEnabled()) {
			e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}
	}

	public final void mouseExited(MouseEvent e) {
		// Resets without a check, so a button disabled while hovered does not keep the hand
		// cursor.
		e.getComponent().setCursor(Cursor.getDefaultCursor());
	}
}
