package jedi.v7.P1.client.frame.foreign.request;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.util.HashSet;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.panel.FramePanel;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;
import unnamed.ClientSession;
import unnamed.PriceCalculator;
import unnamed.StandIn;
import unnamed.TradeApi;

/** The foreign-currency request and history frames list the positions the client holds (user trader2, account 2001). */
class ForeignRequest_FramePanleTest {
	private static final long ACCOUNT = 2001;
	private static final String EURUSD = "EUR/USD";

	@BeforeAll
	static void logIn() throws Exception {
		StandIn.start();
		// Login answers 0 when it succeeds.
		assertEquals(0, ClientSession.getInstance().login("trader2", "trader456", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.SIMPLIFIED_CHINESE, DBClientConfig.getAllCfgKeys(Locale.SIMPLIFIED_CHINESE), false));
		TradeApi.getInstance().subscribeQuotes(new HashSet(), false);
		// Quotes arrive asynchronously. The market order in the test needs a EUR/USD quote, so the
		// test waits for one here.
		waitFor(() -> InstrumentRegistry.getInstance().getQuote(EURUSD) != null);
	}

	@AfterAll
	static void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> MainFrame.getInstance().setVisible(false));
		ClientSession.getInstance().close();
	}

	/**
	 * Polls on the event thread, so Swing state is read there. It tries 150 times, 100 ms apart
	 * (about 15 s), then fails.
	 */
	static void waitFor(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 150; i++) {
			final boolean[] ok = new boolean[1];
			SwingUtilities.invokeAndWait(() -> ok[0] = condition.getAsBoolean());
			if (ok[0]) return;
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}

	/**
	 * Matches the text rendered in column 0, assuming its renderer is a JLabel that shows the
	 * ticket number.
	 */
	private static boolean shows(JTable table, long ticket) {
		for (int r = 0; r < table.getRowCount(); r++) {
			Component c = table.prepareRenderer(table.getCellRenderer(r, 0), r, 0);
			if (String.valueOf(ticket).equals(((JLabel) c).getText())) return true;
		}
		return false;
	}

	@Test
	void bothFramesListTheHeldPositionsAndFollowNewOnes() throws Exception {
		final FramePanel[] frames = new FramePanel[2];
		SwingUtilities.invokeAndWait(() -> { // the main window as logging in opens it
			// Builds the main frame only if no dock panel exists yet, so an already built frame is
			// kept.
			if (MainFrame.getInstance().getDockPanel() == null) MainFrame.getInstance().initMainFrame();
			MainFrame.getInstance().setVisible(true);
			frames[0] = MainFrame.getInstance().getJEDIDockFrame("ForeignRequestFrame").getFramePanel();
			frames[1] = MainFrame.getInstance().getJEDIDockFrame("ForeignHistroyFrame").getFramePanel();
		});
		assertTrue(frames[0].isDefaultShowFrame() && frames[1].isDefaultShowFrame()); // created by initFrame under the stand-in's Show...Frame keys
		JTable request = frames[0].getContentPanel("ForeignRequestFrame").getTables()[0];
		JTable history = frames[1].getContentPanel("ForeignHistroyFrame").getTables()[0];
		// The positions load asynchronously. Both tables must reach the cached trade count before
		// the order is placed.
		waitFor(() -> request.getRowCount() == AccountCache.getInstance().getTrades().length
				&& history.getRowCount() == AccountCache.getInstance().getTrades().length);

		// These are the tickets held before the order, so the new position can be told apart
		// afterwards.
		HashSet<Long> before = new HashSet<>();
		for (TTrade4CFD t : AccountCache.getInstance().getTrades()) before.add(t.getTicket());
		QuoteData q = InstrumentRegistry.getInstance().getQuote(EURUSD);
		// Status 0 means the order was accepted. The price is the current ask with the spread
		// added.
		assertEquals(0, TradeApi.submitOrder(TradeApi.placeMarketOrder(ACCOUNT, EURUSD, true, 1, PriceCalculator.addSpread(q.getAsk(), ACCOUNT, EURUSD),
				1000, true, new long[0], 0, 0, false)).getStatus());
		// If no new ticket turns up, this stays 0 and the wait below times out.
		long ticket = 0;
		for (TTrade4CFD t : AccountCache.getInstance().getTrades())
			if (!before.contains(t.getTicket())) ticket = t.getTicket();
		// The lambda needs an effectively final copy.
		final long added = ticket;
		waitFor(() -> shows(request, added) && shows(history, added));
	}
}
