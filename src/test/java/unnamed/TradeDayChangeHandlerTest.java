package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.proxy.TradingEventHandler;
import jedi.v7.comm.datastruct.DB.SystemConfig;
import jedi.v7.trade.comm.infor.Info_TRADESERV1006;

class TradeDayChangeHandlerTest {
	/** the margin due date is two working days before the trade day, the new one once the day rolls over */
	@Test
	void aNewTradeDayMovesTheMarginDueDate() {
		SystemConfig config = new SystemConfig();
		config.setTradeDay("2026-12-16");
		config.setMarginEXDueDay(2);
		TradeConfigManager.getInstance().setSystemConfig(config);
		assertEquals("2026-12-14", TradeConfigManager.getInstance().getMarginExDueDate());
		DocContext.setAccountListener(TradingEventHandler.getInstance());
		Info_TRADESERV1006 info = new Info_TRADESERV1006();
		info.setTradeDay("2026-12-18");
		info.setCloseState(1);
		new TradeDayChangeHandler().handle(info);
		assertEquals("2026-12-16", TradeConfigManager.getInstance().getMarginExDueDate());
	}
}
