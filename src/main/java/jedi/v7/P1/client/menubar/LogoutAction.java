/*
 * Asks the user to confirm logging out and disposes the main frame if they accept.
 */
package jedi.v7.P1.client.menubar;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

class LogoutAction extends AbstractAction {
	final SystemMenuBar outer;
	
	LogoutAction(SystemMenuBar outer) {
		this.outer = outer;
	}
	
	@Override
	public void actionPerformed(ActionEvent evt) {
		//询问是否退出
		int result=JOptionPane.showConfirmDialog(MainFrame.getInstance(), Lang.Description_DoYouWantLogout, Lang.DialogTitle_Logout, JOptionPane.OK_CANCEL_OPTION);
		// Only OK disposes the frame. Cancel or closing the prompt returns another option and
		// leaves everything open.
		if(result==JOptionPane.OK_OPTION){
			MainFrame.getInstance().dispose();
		}
	}
}
