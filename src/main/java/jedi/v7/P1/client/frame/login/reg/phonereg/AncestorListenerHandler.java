package jedi.v7.P1.client.frame.login.reg.phonereg;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Sets the panel's texts in the current language each time the panel is shown.
 */
final class AncestorListenerHandler implements AncestorListener {
	private PhoneRegisterPanel panel;

	AncestorListenerHandler(PhoneRegisterPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void ancestorAdded(AncestorEvent event) {
		panel.updateUIText();
	}

	@Override
	public final void ancestorRemoved(AncestorEvent event) {
	}

	@Override
	public final void ancestorMoved(AncestorEvent event) {
	}
}
