package jedi.v7.P1.client.menubar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import jedi.v7.P1.client.frame.price.InstruChooseRunnable;

/**
 * A click on the Instrument menu chooses the instruments the price board shows, as the price table's popup item of
 * that name does.
 */
final class InstruChooseMouseListener extends MouseAdapter {
	private final SystemMenuBar menuBar;

	InstruChooseMouseListener(SystemMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		SwingUtilities.invokeLater(new InstruChooseRunnable(null));
	}
}
