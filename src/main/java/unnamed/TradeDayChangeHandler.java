/*
 * Applies a trade-day change message by storing its trade day and close status in the system
 * config. It then opens or closes the instrument types tied to the system. Finally it either
 * reloads every cached account or notifies listeners to reload and roll over.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.InstrumentType;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1006;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public final class TradeDayChangeHandler extends InfoHandler
{
	@Override
	public final void handle(InforFather info) {

		final Info_TRADESERV1006 cinfo;
		final InstrumentType[] itypes;
		cinfo = (Info_TRADESERV1006)info;

		TradeConfigManager.getInstance().getSystemConfig().setTradeDay(cinfo.getTradeDay());
		TradeConfigManager.getInstance().getSystemConfig().setCloseStatus(cinfo.getCloseState());
		TradeConfigManager.getInstance().setSystemConfig(TradeConfigManager.getInstance().getSystemConfig());
		itypes = InstrumentRegistry.getInstance().getInstrumentTypes();
		for (int n = 0; n < itypes.length; ++n) {
			final InstrumentType type;
			// Only types flagged 1 follow the system; close state 1 opens them, any other value
			// (including -1) closes them.
			if ((type = itypes[n]).getIsStickedWithSystem() == 1)
				if (cinfo.getCloseState() == 1) {
					type.setIsClosed(0);
				} else {
					type.setIsClosed(1);
				}
		}
		// State -1 clears listeners, reloads each cached account, then returns before onReloadAll
		// and the rollover notice.
		if (cinfo.getCloseState() == -1) {
			final AccountStore[] stores;
			DocContext.getAccountListener().onClearAll();

			stores = AccountCache.getInstance().getAccountStores();
			for (int k = 0; k < stores.length; k++)
				DocInitializer.loadAccountData(stores[k].getAccountID());
			return;
		}
		DocContext.getAccountListener().onReloadAll();
		DocContext.getListener().onRolloverChanged(null);
	}
}
