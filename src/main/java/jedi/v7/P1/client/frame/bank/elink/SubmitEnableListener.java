/*
 * Adapts a BooleanListener callback to the owner, passing each new value straight to
 * setSubmitComponenEnable.
 */
package jedi.v7.P1.client.frame.bank.elink;

final class SubmitEnableListener implements BooleanListener {
	private ELinkBank_DepositAndWithdraw owner;

	SubmitEnableListener(ELinkBank_DepositAndWithdraw owner) {
		this.owner = owner;
	}
 
	@Override
	public final void onBooleanChanged(boolean newValue) {
		owner.setSubmitComponenEnable(newValue);
	}
}
