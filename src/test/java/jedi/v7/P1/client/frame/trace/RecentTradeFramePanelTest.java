package jedi.v7.P1.client.frame.trace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.frame.component.TradeResultPanel;
import jedi.v7.P1.client.frame.price.TradeConfirmDialog;
import jedi.v7.P1.client.frame.price.TradeOrderInfo;

import unnamed.AccountCache;
import unnamed.ClientSession;
import unnamed.StandIn;

/** An order confirmed in the trade confirm dialog is sent (5101), its result shown, and the recent-trade frame lists it. */
class RecentTradeFramePanelTest {
	private static final String XAUUSD = "XAU/USD";
	private static JFrame window;

	@BeforeAll
	static void logIn() throws Exception {
		StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("trader2", "trader456", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.SIMPLIFIED_CHINESE, new String[0], false));
	}

	@AfterAll
	static void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> window.dispose());
		ClientSession.getInstance().close();
	}

	/**
	 * Polls the condition on the event thread up to 100 times, 100 ms apart, so it fails after
	 * about 10 seconds. Reading Swing state through invokeAndWait keeps the check off the test
	 * thread.
	 */
	private static void waitFor(String what, BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 100; i++) {
			final boolean[] ok = new boolean[1];
			SwingUtilities.invokeAndWait(() -> ok[0] = condition.getAsBoolean());
			if (ok[0]) return;
			Thread.sleep(100);
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	/**
	 * Searches depth first and returns the first match. A non-null text casts the match to
	 * GradientButton, so the text filter only works with that type.
	 */
	private static Component find(Container root, Class<?> type, String text) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && (text == null || text.equals(((GradientButton) c).getText()))) return c;
			if (c instanceof Container) {
				Component f = find((Container) c, type, text);
				if (f != null) return f;
			}
		}
		return null;
	}

	@Test
	void confirmedTradeIsListed() throws Exception {
		final RecentTradeFramePanel[] recent = new RecentTradeFramePanel[1];
		SwingUtilities.invokeAndWait(() -> {
			recent[0] = new RecentTradeFramePanel(MainFrame.getInstance().getDockPanel());
			window = new JFrame();
			window.add(recent[0]);
			window.setSize(600, 300);
			window.setVisible(true);
		});
		JTable table = recent[0].recentTradePanel.getTables()[0];
		// The count is taken before the order, so the check below sees exactly one new trade.
		int trades = AccountCache.getInstance().getTrades().length;

		TradeOrderInfo order = new TradeOrderInfo();
		order.setAccount(2001);
		order.setInstrument(XAUUSD);
		order.setBuy(true);
		order.setLots(0.1);
		order.setOpenNew(true);
		order.setScale(1000);
		final JDialog[] dialog = new JDialog[1];
		SwingUtilities.invokeAndWait(() -> dialog[0] = new TradeConfirmDialog(order, true, false));
		// Queued rather than waited for, so this thread never waits on setVisible; the dialog is
		// then polled for until it shows.
		SwingUtilities.invokeLater(() -> dialog[0].setVisible(true));
		waitFor("the confirm dialog", () -> dialog[0].isShowing());
		SwingUtilities.invokeAndWait(() -> ((GradientButton) find(dialog[0].getContentPane(), GradientButton.class, Lang.CommLabel_OK)).doClick());
		waitFor("the trade result", () -> find(dialog[0].getContentPane(), TradeResultPanel.class, null) != null);
		SwingUtilities.invokeAndWait(() -> dialog[0].dispose());
		// By the time the result panel shows, the cache holds the new trade.
		assertEquals(trades + 1, AccountCache.getInstance().getTrades().length);

		// Column 0 of the top row is expected to hold the instrument of the newest trade.
		waitFor("the traded instrument listed", () -> table.getRowCount() > 0 && XAUUSD.equals(table.getModel().getValueAt(0, 0)));
	}
}
