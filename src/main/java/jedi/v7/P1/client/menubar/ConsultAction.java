/*
 * Shows the shared info-setting dialog with a new leave-word panel as its content. It then
 * revalidates and repaints the dialog so that the swapped-in panel is laid out and drawn.
 */
package jedi.v7.P1.client.menubar;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jedi.v7.P1.client.dialog.InforSettingDialog;
import jedi.v7.P1.client.frame.toolbar.LeaveWordPanel;

class ConsultAction extends AbstractAction {
	final SystemMenuBar outer;
	
	ConsultAction(SystemMenuBar outer) {
		this.outer = outer;
	}
	
	@Override
	public void actionPerformed(ActionEvent evt) {
		InforSettingDialog infoDlg = InforSettingDialog.getInstance();
		infoDlg.changeContentComponent(new LeaveWordPanel());
		infoDlg.setVisible(true);
		infoDlg.validate();
		infoDlg.repaint();
	}
}
