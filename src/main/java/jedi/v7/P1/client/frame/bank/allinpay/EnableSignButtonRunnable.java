/*
 * Re-enables the rescind dialog's components and its sign button, reaching the dialog through the
 * thread's parent chain.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

final class EnableSignButtonRunnable implements Runnable{

	private RescindThread target;

	EnableSignButtonRunnable(RescindThread target) {
		this.target = target;
	}
	
	@Override
	public final void run() {
		target.parent.dialog.enableCompent(true);
		target.parent.dialog.signBtn.setEnabled(true);
	}

}
