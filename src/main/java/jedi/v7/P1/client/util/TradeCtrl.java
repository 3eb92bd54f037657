package jedi.v7.P1.client.util;

import jedi.v7.P1.client.config.DBClientConfig;

public class TradeCtrl
{
	/** whether a trade waits in a progress dialog (server setting TradeCtrProgress) */
	public static boolean isUseStrategy()
	{
		return DBClientConfig.isTradeCtrlProgress();
	}
}
