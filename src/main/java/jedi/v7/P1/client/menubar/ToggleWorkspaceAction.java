/*
 * Shows or hides the docking workspace, inverting whether the workspace component is currently
 * showing on screen.
 */
package jedi.v7.P1.client.menubar;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jedi.v7.P1.client.MainFrame;

class ToggleWorkspaceAction extends AbstractAction {
	final SystemMenuBar outer;
	
	ToggleWorkspaceAction(SystemMenuBar outer) {
		this.outer = outer;
	}
	
	@Override
	public void actionPerformed(ActionEvent evt) {
		MainFrame.getInstance().getDockPanel().getDockingManager().setShowWorkspace(!MainFrame.getInstance().getDockPanel().getDockingManager().getWorkspace().isShowing());
	}
}
