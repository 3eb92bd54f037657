// Stand-in for JIDE's commercial library (com.jidesoft.docking), written from this project's callers.
package com.jidesoft.docking;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/** The centre area of a DockingManager (the chart area); it is shown while setShowWorkspace(true). */
public class Workspace extends JPanel {
	private static final long serialVersionUID = 7031946482170539225L;

	Workspace() {
		super(new BorderLayout());
	}
}
