/*
 * Bridges page events to the controller: each onChanged re-evaluates the controller's button
 * states.
 */
package jedi.v7.P1.client.frame.settlement;

final class ButtonStatusListener implements SettleUIListener {
	private AbstractSettleProgressCtrl ctrl;

	ButtonStatusListener(AbstractSettleProgressCtrl ctrl) {
		this.ctrl = ctrl;
	}

	@Override
	public final void onChanged() {
		ctrl.updateButtonStatus();
	}
}
