/*
 * Paints its whole text on one line, 2 pixels in from the left and centred vertically, with no
 * ellipsis; null text is stored as empty.
 */
package jedi.v7.P1.client.frame.trade1;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * 帐户统计行的文字单元：整行显示文字，不截断为省略号
 */
class TextLabelCell extends JComponent {

	private String text = "";

	TextLabelCell() {
		setOpaque(true);
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
		repaint();
	}

	public String getText() {
		return text;
	}

	@Override
	public Dimension getPreferredSize() {
		FontMetrics fm = getFontMetrics(getFont());
		// The extra 4 pixels cover the 2-pixel inset on each side.
		return new Dimension(fm.stringWidth(text) + 4, fm.getHeight());
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (isOpaque()) {
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		g.setFont(getFont());
		g.setColor(getForeground());
		FontMetrics fm = g.getFontMetrics();
		// Baseline example: height 20, font height 14 and ascent 11 give y = 3 + 11 = 14.
		g.drawString(text, 2, (getHeight() - fm.getHeight()) / 2 + fm.getAscent());
	}
}
