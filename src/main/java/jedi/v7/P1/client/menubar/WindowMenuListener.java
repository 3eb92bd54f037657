/*
 * Rebuilds the Window menu each time it opens: one item per docked frame, then a check item for
 * the chart workspace, then the dockable-bar control, with separators between the groups.
 */
package jedi.v7.P1.client.menubar;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.frame.JEDIDockFrame;

/**
 * Fills the Window menu when it opens: one check item per docked frame, the chart workspace, the tool bars.
 */
final class WindowMenuListener implements MenuListener {
	private final SystemMenuBar menuBar;
	private final JMenu menu;

	WindowMenuListener(SystemMenuBar menuBar, JMenu menu) {
		this.menuBar = menuBar;
		this.menu = menu;
	}

	@Override
	public void menuSelected(MenuEvent e) {
		// Clearing first stops items from earlier openings from piling up.
		menu.removeAll();
		JEDIDockFrame[] frames = MainFrame.getInstance().getAllJEDIDockFrame();
		if (frames != null) {
			for (JEDIDockFrame frame : frames) {
				// Each item gets a one-element key array holding the frame's key, and the title of
				// the frame's panel.
				menu.add(menuBar.createWindowCtrlMenuItem(new String[] { frame.getKey() }, frame.getFramePanel().getFrameTitle()));
			}
		}
		menu.addSeparator();
		JCheckBoxMenuItem chartItem = new JCheckBoxMenuItem(menuBar.win_ChartAction);
		// The check mark reflects whether the docking workspace is showing at the moment the menu
		// opens.
		chartItem.setSelected(MainFrame.getInstance().getDockPanel().getDockingManager().getWorkspace().isShowing());
		menu.add(chartItem);
		menu.addSeparator();
		menu.add(menuBar.createDockableBarCtrlButton());
	}

	@Override
	public void menuDeselected(MenuEvent e) {
	}

	@Override
	public void menuCanceled(MenuEvent e) {
	}
}
