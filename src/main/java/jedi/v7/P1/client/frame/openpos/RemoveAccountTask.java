/*
 * Runnable that asks a TTradeTableModel to drop the rows of one account through
 * removeOrderIDByAccount, passing notifyUI through.
 */
package jedi.v7.P1.client.frame.openpos;

final class RemoveAccountTask implements Runnable {

	RemoveAccountTask(TTradeTableModel model, long account, boolean notifyUI) {
		this.model = model;
		this.account = account;
		this.notifyUI = notifyUI;
	}

	@Override
	public final void run() {
		model.removeOrderIDByAccount(account, notifyUI);
	}

	private TTradeTableModel model;
	private long account;
	private boolean notifyUI;
}
