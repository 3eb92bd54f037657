package jedi.v7.P1.client.frame;

import com.jidesoft.docking.DockableHolderPanel;

import jedi.v7.P1.client.MainFrame;

/**
 * The main window's docking area: its DockingManager lays out the JEDIDockFrames around the chart workspace.
 */
public class DockPanel extends DockableHolderPanel {
	private static final long serialVersionUID = -1364702553367446905L;

	public DockPanel(MainFrame frame) {
		super();
	}
}
