/*
 * Queues the e-bank password change task on the Swing event thread with invokeLater, handing the
 * task this action.
 */
package jedi.v7.P1.client.menubar;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

class ChangeEbankPwdAction extends AbstractAction {
	final SystemMenuBar outer;
	
	ChangeEbankPwdAction(SystemMenuBar outer) {
		this.outer = outer;
	}
	
	@Override
	public void actionPerformed(ActionEvent evt) {
		SwingUtilities.invokeLater(new EbankPwdChangeTask(this));
	}
}
