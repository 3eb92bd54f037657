package jedi.v7.P1.client.util;

import jedi.v7.comm.datastruct.DB.AccountStore;

public class WithdrawUtil
{
	/** what the default account may withdraw: its balance, less what the open positions' margin needs of the equity */
	public static double getWithdrawableAmounts()
	{
		AccountStore store = CommDataUtil.getDefaultAccountStore();
		if (store == null)
			return 0;
		return Math.max(0, Math.min(store.getC_balance(), store.getC_equity() - store.getC_openMarginUsed()));
	}
}
