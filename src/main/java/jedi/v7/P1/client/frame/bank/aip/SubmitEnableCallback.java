/*
 * Status listener that forwards each enabled flag to the owner's setSubmitComponenEnable.
 */
package jedi.v7.P1.client.frame.bank.aip;

final class SubmitEnableCallback implements StatusListener{

	private AipBank_DepositAndWithdraw owner;

	SubmitEnableCallback(AipBank_DepositAndWithdraw owner){
		this.owner = owner;
	}

	@Override
	public final void onStatusChanged(boolean b) {
		owner.setSubmitComponenEnable(b);
	}
}
