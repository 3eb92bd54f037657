/*
 * Forwards each previous-button press to the controller's doPreviousAction, which notifies the
 * page and then steps back.
 */
package jedi.v7.P1.client.frame.settlement;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class  PreviousActionListener implements ActionListener {
	private AbstractSettleProgressCtrl ctrl;

	PreviousActionListener(AbstractSettleProgressCtrl ctrl) {
		this.ctrl = ctrl;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		ctrl.doPreviousAction();
	}

}
