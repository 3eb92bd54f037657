package jedi.v7.P1.client;

import com.jidesoft.action.CommandBar;

/**
 * A command bar of the main window, found by its key in the bar layout files.
 */
public class MainFrameDockableBar extends CommandBar {
	private static final long serialVersionUID = 3518406227190311520L;

	public MainFrameDockableBar(String key) {
		super(key);
	}
}
