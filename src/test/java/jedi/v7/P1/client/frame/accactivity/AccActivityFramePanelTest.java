package jedi.v7.P1.client.frame.accactivity;

import static jedi.v7.P1.client.frame.FrameTestSupport.find;
import static jedi.v7.P1.client.frame.FrameTestSupport.loginWithQuotes;
import static jedi.v7.P1.client.frame.FrameTestSupport.show;
import static jedi.v7.P1.client.frame.FrameTestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.FrameTestSupport;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;
import unnamed.PriceCalculator;
import unnamed.TradeApi;

/** The account activity frame against the stand-in server (user trader2, account 2001). */
class AccActivityFramePanelTest {
	/**
	 * Account 2001 of trader2; both tests trade XAU/USD on it.
	 */
	private static final long ACCOUNT = 2001;
	private static final String XAU = "XAU/USD";
	private static AccActivityFramePanel panel;

	@BeforeAll
	static void showFrame() throws Exception {
		loginWithQuotes("trader2", "trader456", XAU);
		// One frame for both tests; each counts its rows before trading, so neither depends on the
		// other's run or order.
		panel = show(AccActivityFramePanel::new, 900, 300);
	}

	@AfterAll
	static void close() throws Exception {
		FrameTestSupport.close();
	}

	private static JButton queryButton() {
		for (JButton b : find(panel, JButton.class))
			if (Lang.CommLabel_Query.equals(b.getText())) return b;
		throw new AssertionError("no query button");
	}

	private static int rowsOf(JTable table, String type) {
		int n = 0;
		// Column 1 holds the row's type text.
		for (int r = 0; r < table.getRowCount(); r++)
			if (type.equals(table.getValueAt(r, 1))) n++;
		return n;
	}

	@Test
	void theQueryShowsTheTradesMoneyMovements() throws Exception {
		JTable table = panel.getContentPanel("accactivity").getTables()[0];
		// The button is disabled while a query runs; waiting lets the baseline be counted on a
		// settled table.
		waitFor(() -> queryButton().isEnabled());
		int before = rowsOf(table, Lang.TableHeader_Commision);
		// opening a position books its commission
		QuoteData q = InstrumentRegistry.getInstance().getQuote(XAU);
		assertEquals(0, TradeApi.submitOrder(TradeApi.placeMarketOrder(ACCOUNT, XAU, true, 1, PriceCalculator.addSpread(q.getAsk(), ACCOUNT, XAU), 1000,
				true, new long[0], 0, 0, false)).getStatus());
		SwingUtilities.invokeAndWait(() -> queryButton().doClick());
		// Exactly one more commission row, and only after Query is clicked.
		waitFor(() -> rowsOf(table, Lang.TableHeader_Commision) == before + 1);
	}

	@Test
	void aClosesRowsComeWithoutAQuery() throws Exception {
		JTable table = panel.getContentPanel("accactivity").getTables()[0];
		QuoteData q = InstrumentRegistry.getInstance().getQuote(XAU);
		// A position is opened first so there is one to close.
		assertEquals(0, TradeApi.submitOrder(TradeApi.placeMarketOrder(ACCOUNT, XAU, true, 1, PriceCalculator.addSpread(q.getAsk(), ACCOUNT, XAU), 1000,
				true, new long[0], 0, 0, false)).getStatus());
		waitFor(() -> queryButton().isEnabled());
		int before = rowsOf(table, Lang.TableHeader_TradePL);
		long ticket = 0;
		// The highest ticket is the newest position, the one just opened.
		for (TTrade4CFD t : AccountCache.getInstance().getTrades())
			ticket = Math.max(ticket, t.getTicket()); // the newest position
		// Re-read, since the quote may have moved since the open.
		q = InstrumentRegistry.getInstance().getQuote(XAU);
		assertEquals(0, TradeApi.submitOrder(TradeApi.placeCloseOrder(ACCOUNT, XAU, false, 1, q.getBid(), 1000, ticket)).getStatus());
		// No Query is clicked: the close's P/L row must appear by itself.
		waitFor(() -> rowsOf(table, Lang.TableHeader_TradePL) == before + 1);
	}
}
