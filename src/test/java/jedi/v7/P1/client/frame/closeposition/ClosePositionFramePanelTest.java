package jedi.v7.P1.client.frame.closeposition;

import static jedi.v7.P1.client.frame.FrameTestSupport.loginWithQuotes;
import static jedi.v7.P1.client.frame.FrameTestSupport.show;
import static jedi.v7.P1.client.frame.FrameTestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.frame.FrameTestSupport;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;
import unnamed.PriceCalculator;
import unnamed.TradeApi;

/** The closed position frame against the stand-in server (user trader2, account 2001). */
class ClosePositionFramePanelTest {
	private static final long ACCOUNT = 2001;
	private static final String XAU = "XAU/USD";
	private static ClosePositionFramePanel panel;

	@BeforeAll
	static void showFrame() throws Exception {
		loginWithQuotes("trader2", "trader456", XAU);
		panel = show(ClosePositionFramePanel::new, 800, 300);
	}

	@AfterAll
	static void close() throws Exception {
		FrameTestSupport.close();
	}

	@Test
	void aClosedPositionAppears() throws Exception {
		HashSet<Long> before = new HashSet<>();
		for (TTrade4CFD t : AccountCache.getInstance().getTrades()) before.add(t.getTicket());
		QuoteData q = InstrumentRegistry.getInstance().getQuote(XAU);
		// A 1-lot buy at the ask plus the account's spread, allowing 1000 points of slippage.
		// Status 0 means filled.
		assertEquals(0, TradeApi.submitOrder(TradeApi.placeMarketOrder(ACCOUNT, XAU, true, 1, PriceCalculator.addSpread(q.getAsk(), ACCOUNT, XAU), 1000,
				true, new long[0], 0, 0, false)).getStatus());
		long ticket = 0;
		// The new ticket is one not seen before the order. If several appear, the last one
		// iterated is taken.
		for (TTrade4CFD t : AccountCache.getInstance().getTrades())
			if (!before.contains(t.getTicket())) ticket = t.getTicket();
		q = InstrumentRegistry.getInstance().getQuote(XAU);
		// The opposite side at the bid, closing that ticket.
		assertEquals(0, TradeApi.submitOrder(TradeApi.placeCloseOrder(ACCOUNT, XAU, false, 1, q.getBid(), 1000, ticket)).getStatus());
		final String closed = String.valueOf(ticket);
		JTable table = panel.getContentPanel("closedposition").getTables()[0];
		// The table must hold exactly this one row, with the ticket as text in column 5.
		waitFor(() -> table.getRowCount() == 1 && closed.equals(table.getValueAt(0, 5)));
	}
}
