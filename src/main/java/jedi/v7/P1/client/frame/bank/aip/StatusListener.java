package jedi.v7.P1.client.frame.bank.aip;

import java.util.EventListener;

/**
 * Receives status changes from {@link SignStatusNotifier}.
 */
public interface StatusListener extends EventListener {

	/**
	 * Called once per fireStatusChanged, with the value passed there.
	 */
	public void onStatusChanged(boolean status);
}
