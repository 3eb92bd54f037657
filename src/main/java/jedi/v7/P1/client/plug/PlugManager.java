package jedi.v7.P1.client.plug;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JMenu;

/**
 * The Tool menu's plug-ins. This client ships none, so the menu bar shows no Tool menu.
 */
public class PlugManager {
	private static final PlugManager instance = new PlugManager();
	private final List<Action> plugs = new ArrayList<Action>();

	public static PlugManager getInstance() {
		return instance;
	}

	/** Whether there is any plug-in to show. */
	public boolean buildPlugs() {
		return !plugs.isEmpty();
	}

	public JMenu createPlugMenu() {
		JMenu menu = new JMenu();
		for (Action plug : plugs) {
			menu.add(plug);
		}
		return menu;
	}
}
