package jedi.v7.P1.client.frame.openpossummary;

import static jedi.v7.P1.client.frame.FrameTestSupport.loginWithQuotes;
import static jedi.v7.P1.client.frame.FrameTestSupport.show;
import static jedi.v7.P1.client.frame.FrameTestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.FrameTestSupport;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.PriceCalculator;
import unnamed.TradeApi;

/** The position summary frame against the stand-in server (user trader2, account 2001). */
class OpenPosSummary_FramePanleTest {
	/**
	 * Every order below is placed on this account, so the summary row shows it in its account
	 * column.
	 */
	private static final long ACCOUNT = 2001;
	private static final String XAU = "XAU/USD";
	private static OpenPosSummary_FramePanle panel;

	@BeforeAll
	static void showFrame() throws Exception {
		loginWithQuotes("trader2", "trader456", XAU);
		panel = show(OpenPosSummary_FramePanle::new, 1200, 300);
	}

	@AfterAll
	static void close() throws Exception {
		FrameTestSupport.close();
	}

	@Test
	void buyAndSellPositionsAddUpToTheNetPosition() throws Exception {
		QuoteData q = InstrumentRegistry.getInstance().getQuote(XAU);
		// The buy is priced at the ask plus the account's spread and must return status 0; 2 lots
		// bought.
		assertEquals(0, TradeApi.submitOrder(TradeApi.placeMarketOrder(ACCOUNT, XAU, true, 2, PriceCalculator.addSpread(q.getAsk(), ACCOUNT, XAU), 1000,
				true, new long[0], 0, 0, false)).getStatus());
		// The quote is read again so the sell goes at the bid current after the buy; 0.5 lots
		// sold, leaving 2 - 0.5 = 1.5 lots net on the buy side.
		q = InstrumentRegistry.getInstance().getQuote(XAU);
		assertEquals(0, TradeApi.submitOrder(TradeApi.placeMarketOrder(ACCOUNT, XAU, false, 0.5, q.getBid(), 1000, true, new long[0], 0, 0, false))
				.getStatus());
		// The summary fills from pushed updates, so it is polled until its single row holds both
		// trades.
		JTable table = panel.getContentPanel("openpossummary").getTables()[0];
		// columns: instrument, account, net side, net lots, ..., buy lots (8), ..., sell lots (13)
		waitFor(() -> table.getRowCount() == 1 && Lang.CommLabel_Buy.equals(table.getValueAt(0, 2))
				&& DecimalUtil.formatTradeUnits(1.5).equals(table.getValueAt(0, 3)) && DecimalUtil.formatTradeUnits(2).equals(table.getValueAt(0, 8))
				&& DecimalUtil.formatTradeUnits(0.5).equals(table.getValueAt(0, 13)));
	}
}
