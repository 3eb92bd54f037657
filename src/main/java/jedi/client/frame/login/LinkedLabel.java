/*
 * Label that acts like a hyperlink: it draws a line under its text while the pointer is over it or
 * while it is toggled selected, and shows a hand cursor on hover. Each mouse press flips the
 * selected flag, while entering and leaving set the hover flag and repaint.
 */
package jedi.client.frame.login;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;

public class LinkedLabel  extends JLabel implements MouseListener {
	private static final long serialVersionUID = -3773795754505782434L;

	protected boolean isEntered = false;

	protected boolean isSelected = false;

	public LinkedLabel() {
		addMouseListener(this);
	}

	public LinkedLabel(String text) {
		super(text);
		addMouseListener(this);
	}

	public LinkedLabel(String text, int verticalAlisment) {
		super(text, verticalAlisment);
		addMouseListener(this);
	}

	@Override
	protected void paintBorder(Graphics g) {
		int width = this.getSize().width;
		int height = this.getSize().height;
		// Line length is estimated at ten pixels per character and centred horizontally, five
		// pixels above the bottom edge; for example, "Help" on a 100-wide label draws from x 30 to
		// x 70.
		int lengthOfLine = getText().length() * 10;

		if (isSelected) {
			g.drawLine((width - lengthOfLine) / 2, height - 5, (width + lengthOfLine) / 2, height - 5);
		} else if (isEntered) {
			g.drawLine((width - lengthOfLine) / 2, height - 5, (width + lengthOfLine) / 2, height - 5);
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// No repaint is requested here, so the toggle shows at the next repaint.
		isSelected = !isSelected;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		isEntered = true;
		this.repaint();
		this.setCursor(new Cursor(Cursor.HAND_CURSOR));
	}

	@Override
	public void mouseExited(MouseEvent e) {
		isEntered = false;
		this.repaint();
	}

}
