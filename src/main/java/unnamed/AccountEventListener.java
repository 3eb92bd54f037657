package unnamed;

import jedi.v7.CSTS.comm.KickOutNode;
import jedi.v7.comm.datastruct.DB.MarginCall;

/**
 * Callbacks for account-wide events. The trade-day and margin-call handlers raise some of them.
 */
public interface AccountEventListener
{
	void onReloadAll();

	void onClearAll();

	void onMarginCall(final MarginCall p0);

	void onAccountRemoved(final long p0);

	void onKickOut(final KickOutNode p0);

	void onRefresh();

	void onBalanceChanged(final long p0, final long p1, final double p2);

	void onDisconnect();

	void onReconnect();
}
