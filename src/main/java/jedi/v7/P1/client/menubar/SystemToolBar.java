/*
 * Main-window tool bar, docked horizontally at the north, not floatable but rearrangeable and
 * hidable. It holds buttons for the MKTTrade, CMDTrade and PriceWarning actions.
 */
package jedi.v7.P1.client.menubar;

import javax.swing.SwingConstants;

import jedi.v7.P1.client.MainFrameDockableBar;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.ActionManager;
import jedi.v7.P1.client.util.ActionWrapper;

/**
 * The main window's tool bar: buttons for the trade actions that are available.
 */
public class SystemToolBar extends MainFrameDockableBar {
	private static final long serialVersionUID = -2205683145871931637L;

	public SystemToolBar() {
		super("systemtoolbar");
		setTitle(Lang.DockableBarName_SysToolBar);
		setInitSide(SwingConstants.NORTH);
		setInitMode(2);
		setInitIndex(1);
		setOrientation(SwingConstants.HORIZONTAL);
		setMenuBar(false);
		setFloatable(false);
		setRearrangable(true);
		setHidable(true);
		for (String name : new String[] { "MKTTrade", "CMDTrade", "PriceWarning" }) {
			ActionWrapper action = ActionManager.getAction(name);
			// An action whose isPlugIn is false gets no button; the array order sets the button
			// order.
			if (action.isPlugIn()) {
				add(action);
			}
		}
	}
}
