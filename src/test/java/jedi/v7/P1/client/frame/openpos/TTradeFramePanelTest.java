package jedi.v7.P1.client.frame.openpos;

import static jedi.v7.P1.client.frame.FrameTestSupport.find;
import static jedi.v7.P1.client.frame.FrameTestSupport.loginWithQuotes;
import static jedi.v7.P1.client.frame.FrameTestSupport.show;
import static jedi.v7.P1.client.frame.FrameTestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.frame.FrameTestSupport;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;
import unnamed.OrderResult;
import unnamed.PriceCalculator;
import unnamed.TradeApi;

/** The open position frame against the stand-in server (user trader2, account 2001). */
class TTradeFramePanelTest {
	private static final long ACCOUNT = 2001;
	private static final String XAU = "XAU/USD";
	private static TTradeFramePanel panel;

	@BeforeAll
	static void showFrame() throws Exception {
		loginWithQuotes("trader2", "trader456", XAU);
		panel = show(TTradeFramePanel::new, 900, 300);
	}

	@AfterAll
	static void close() throws Exception {
		FrameTestSupport.close();
	}

	/**
	 * The first TTradeTable under the panel.
	 */
	private static TTradeTable table() {
		return find(panel, TTradeTable.class).get(0);
	}

	/** the row of the ticket in the table, -1 when not shown */
	private static int row(long ticket) {
		TTradeTable t = table();
		for (int r = 0; r < t.getRowCount(); r++) {
			// While positions are grouped, rows hold OpenPositionItem rather than TTrade4CFD, and
			// this check skips them.
			Object v = t.getValueAt(r, 0);
			if (v instanceof TTrade4CFD && ((TTrade4CFD) v).getTicket() == ticket) return r;
		}
		return -1;
	}

	/** the text the table shows in a cell */
	private static String text(int row, int modelColumn) {
		TTradeTable t = table();
		// The model column is turned into a view index, so the right cell is read even if columns
		// are moved.
		int view = t.convertColumnIndexToView(modelColumn);
		return ((JLabel) t.prepareRenderer(t.getCellRenderer(row, view), row, view)).getText();
	}

	/**
	 * Returns the ticket of the position the order opened. It fails if the order is accepted but
	 * no new ticket appears.
	 */
	private static long openPosition() {
		HashSet<Long> before = new HashSet<>();
		for (TTrade4CFD t : AccountCache.getInstance().getTrades()) before.add(t.getTicket());
		QuoteData q = InstrumentRegistry.getInstance().getQuote(XAU);
		OrderResult result = TradeApi.submitOrder(TradeApi.placeMarketOrder(ACCOUNT, XAU, true, 1, PriceCalculator.addSpread(q.getAsk(), ACCOUNT, XAU),
				1000, true, new long[0], 0, 0, false));
		assertEquals(0, result.getStatus());
		for (TTrade4CFD t : AccountCache.getInstance().getTrades())
			if (!before.contains(t.getTicket())) return t.getTicket();
		throw new AssertionError("no new position");
	}

	@Test
	void positionsShowFollowPricesAndLeaveWhenClosed() throws Exception {
		long ticket = openPosition();
		waitFor(() -> row(ticket) >= 0);
		// floating P/L (model column 11) follows the pushed prices
		final String[] first = new String[1];
		// The test records the current text on the event thread, then waits for a pushed price to
		// change it.
		SwingUtilities.invokeAndWait(() -> first[0] = text(row(ticket), 11));
		waitFor(() -> !text(row(ticket), 11).equals(first[0]));
		// the integrate box groups the positions by instrument
		JCheckBox integrate = find(panel, JCheckBox.class).get(0);
		SwingUtilities.invokeAndWait(integrate::doClick);
		// Grouped, the first row becomes an OpenPositionItem.
		waitFor(() -> table().getValueAt(0, 0) instanceof OpenPositionItem);
		// Clicking again ungroups the rows, so the ticket's own row comes back before the close.
		SwingUtilities.invokeAndWait(integrate::doClick);
		waitFor(() -> row(ticket) >= 0);
		// closing it takes it out of the table
		TTrade4CFD pos = AccountCache.getInstance().getTrade(ticket);
		QuoteData q = InstrumentRegistry.getInstance().getQuote(XAU);
		// Closes the full lots of this ticket at the bid. Status 0 means it was accepted.
		assertEquals(0, TradeApi.submitOrder(TradeApi.placeCloseOrder(ACCOUNT, XAU, false, pos.getLots(), q.getBid(), 1000, ticket)).getStatus());
		waitFor(() -> row(ticket) < 0);
	}
}
