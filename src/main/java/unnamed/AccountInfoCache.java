package unnamed;

import jedi.v7.trade.comm.infor.Info_TRADESERV1010;

/** Applies the account snapshot that a trade answer carries (getInfo1010), as the push 1010 does. */
public final class AccountInfoCache {
	private static final AccountInfoCache instance = new AccountInfoCache();
	private final AccountFullUpdateHandler handler = new AccountFullUpdateHandler();

	public static AccountInfoCache getInstance() {
		return instance;
	}

	public final void update(Info_TRADESERV1010 info) {
		if (info != null) handler.handle(info);
	}
}
