// Stand-in for JIDE's commercial library (com.jidesoft.docking), written from this project's callers.
package com.jidesoft.docking;

import javax.swing.JPanel;

/** A panel laid out by its own DockingManager: docked frames around a workspace. */
public class DockableHolderPanel extends JPanel {
	private static final long serialVersionUID = 2283614750384419957L;

	private final DockingManager dockingManager;

	public DockableHolderPanel() {
		dockingManager = new DockingManager(this);
	}

	public DockingManager getDockingManager() {
		return dockingManager;
	}
}
