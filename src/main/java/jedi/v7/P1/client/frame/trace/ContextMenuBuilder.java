/*
 * Supplies the right-click menu for the focus-market table. Each call clears the given menu and
 * adds the single pairs-switch action, so refilling the same menu never duplicates entries.
 */
package jedi.v7.P1.client.frame.trace;

import javax.swing.JPopupMenu;

import jedi.v7.P1.client.frame.component.PopupMenuContributor;
import jedi.v7.P1.client.frame.util.CommonActionFactory;

final class ContextMenuBuilder implements PopupMenuContributor {
    private FocusMktPanel owner;

	@Override
	public final void populatePopupMenu(JPopupMenu popupMenu) {
		popupMenu.removeAll();
		popupMenu.add(CommonActionFactory.createPairsSwitchAction());
	}

    ContextMenuBuilder(FocusMktPanel panel){
    }

}
