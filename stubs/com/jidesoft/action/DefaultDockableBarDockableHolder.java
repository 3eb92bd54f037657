// Stand-in for JIDE's commercial library (com.jidesoft.action), written from this project's callers.
package com.jidesoft.action;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

import com.jidesoft.docking.DockingManager;

/** A frame whose content pane holds the command bars (top) and the docking area (centre). */
public class DefaultDockableBarDockableHolder extends JFrame {
	private static final long serialVersionUID = -2968153370264514082L;

	private final DockingManager dockingManager;
	private final DockableBarManager dockableBarManager;

	public DefaultDockableBarDockableHolder() {
		JPanel dockingArea = new JPanel();
		getContentPane().add(dockingArea, BorderLayout.CENTER);
		dockingManager = new DockingManager(dockingArea);
		dockableBarManager = new DockableBarManager(this);
	}

	public DockingManager getDockingManager() {
		return dockingManager;
	}

	public DockableBarManager getDockableBarManager() {
		return dockableBarManager;
	}
}
