package jedi.v7.P1.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A change listener that calls the <code>refreshReqMargin</code> and
 * <code>refreshTypeField</code> methods of the panel.
 *
 */
final class ReqMarginChangeListener implements ChangeListener {
	private OpenOrderCommandPanel panel;
	ReqMarginChangeListener(OpenOrderCommandPanel panel){
		this.panel=panel;
	}

	public final void stateChanged(ChangeEvent e) {
		panel.refreshReqMargin();
				panel.refreshTypeField();
	}

}
