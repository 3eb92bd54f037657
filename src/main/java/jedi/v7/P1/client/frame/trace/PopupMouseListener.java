/*
 * Opens the panel's context menu when the mouse is released on the table's parent with either a
 * platform popup trigger or a right button. Each time it builds a new JPopupMenu, lets
 * panel.menuProvider fill it and shows it at the click point.
 */
package jedi.v7.P1.client.frame.trace;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

final class PopupMouseListener extends MouseAdapter {
    private FocusMktPanel panel;

	PopupMouseListener(FocusMktPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
		if (e.isPopupTrigger() || javax.swing.SwingUtilities.isRightMouseButton(e)){
            JPopupMenu menu = new JPopupMenu();
            panel.menuProvider.populatePopupMenu(menu);
            menu.show(panel.table.getParent(), e.getX(), e.getY());			
		}
	}
}
