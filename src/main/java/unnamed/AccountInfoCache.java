package unnamed;

import jedi.v7.trade.comm.infor.Info_TRADESERV1010;

/**
 * Applies the account snapshot that a trade answer carries (getInfo1010), as the push 1010 does; not when a push 1010
 * of the account came after the answer (the push thread applies that newer state).
 */
public final class AccountInfoCache {
	private static final AccountInfoCache instance = new AccountInfoCache();
	private final AccountFullUpdateHandler handler = new AccountFullUpdateHandler();

	public static AccountInfoCache getInstance() {
		return instance;
	}

	public final void update(Info_TRADESERV1010 info) {
		if (info != null && !RequestSender.getInstance().isSnapshotOutdated(info.getAccountID())) handler.handle(info);
	}
}
