package jedi.v7.P1.client.frame.openpos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;
import unnamed.ClientSession;
import unnamed.OrderResult;
import unnamed.PriceCalculator;
import unnamed.StandIn;
import unnamed.TradeApi;

/** The open position frame against the stand-in server (user trader2, account 2001). */
class TTradeFramePanelTest {
	private static final long ACCOUNT = 2001;
	private static final String XAU = "XAU/USD";
	private static JFrame window;
	private static TTradeFramePanel panel;

	@BeforeAll
	static void showFrame() throws Exception {
		StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("trader2", "trader456", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.SIMPLIFIED_CHINESE, new String[0], false));
		TradeApi.getInstance().subscribeQuotes(new HashSet(), false);
		waitFor("a quote", () -> InstrumentRegistry.getInstance().getQuote(XAU) != null);
		SwingUtilities.invokeAndWait(() -> {
			panel = new TTradeFramePanel(new DockPanel(null));
			window = new JFrame();
			window.add(panel);
			window.setSize(900, 300);
			window.setVisible(true);
		});
	}

	@AfterAll
	static void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> window.dispose());
		ClientSession.getInstance().close();
	}

	static void waitFor(String what, BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 150; i++) {
			final boolean[] ok = new boolean[1];
			SwingUtilities.invokeAndWait(() -> ok[0] = condition.getAsBoolean());
			if (ok[0]) return;
			Thread.sleep(100);
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	private static <T> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) found.add(type.cast(c));
			if (c instanceof Container) found.addAll(find((Container) c, type));
		}
		return found;
	}

	private static TTradeTable table() {
		return find(panel, TTradeTable.class).get(0);
	}

	/** the row of the ticket in the table, -1 when not shown */
	private static int row(long ticket) {
		TTradeTable t = table();
		for (int r = 0; r < t.getRowCount(); r++) {
			Object v = t.getValueAt(r, 0);
			if (v instanceof TTrade4CFD && ((TTrade4CFD) v).getTicket() == ticket) return r;
		}
		return -1;
	}

	/** the text the table shows in a cell */
	private static String text(int row, int modelColumn) {
		TTradeTable t = table();
		int view = t.convertColumnIndexToView(modelColumn);
		return ((JLabel) t.prepareRenderer(t.getCellRenderer(row, view), row, view)).getText();
	}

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
		waitFor("the new position in the table", () -> row(ticket) >= 0);
		// floating P/L (model column 11) follows the pushed prices
		final String[] first = new String[1];
		SwingUtilities.invokeAndWait(() -> first[0] = text(row(ticket), 11));
		waitFor("the floating P/L to change", () -> !text(row(ticket), 11).equals(first[0]));
		// the integrate box groups the positions by instrument
		JCheckBox integrate = find(panel, JCheckBox.class).get(0);
		SwingUtilities.invokeAndWait(integrate::doClick);
		waitFor("the grouped row", () -> table().getValueAt(0, 0) instanceof OpenPositionItem);
		SwingUtilities.invokeAndWait(integrate::doClick);
		waitFor("the position rows again", () -> row(ticket) >= 0);
		// closing it takes it out of the table
		TTrade4CFD pos = AccountCache.getInstance().getTrade(ticket);
		QuoteData q = InstrumentRegistry.getInstance().getQuote(XAU);
		assertEquals(0, TradeApi.submitOrder(TradeApi.placeCloseOrder(ACCOUNT, XAU, false, pos.getLots(), q.getBid(), 1000, ticket)).getStatus());
		waitFor("the closed position to leave the table", () -> row(ticket) < 0);
	}
}
