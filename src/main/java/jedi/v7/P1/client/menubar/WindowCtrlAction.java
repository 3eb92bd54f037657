/*
 * Check-box action for a group of dock frames. If any of them is showing it hides them all,
 * otherwise it shows them all, using the menu bar's helpers.
 */
package jedi.v7.P1.client.menubar;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class WindowCtrlAction extends AbstractAction {
	final SystemMenuBar outer;
	private final String[] frameIds;
	
	WindowCtrlAction(SystemMenuBar outer, String[] frameIds) {
		this.outer = outer;
		this.frameIds = frameIds;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		outer.setWindowVisible(this.frameIds, !outer.hasWindowShowing(this.frameIds));
	}
}
