package jedi.v7.P1.client.frame.trade1;

import static jedi.v7.P1.client.frame.FrameTestSupport.find;
import static jedi.v7.P1.client.frame.FrameTestSupport.loginWithQuotes;
import static jedi.v7.P1.client.frame.FrameTestSupport.show;
import static jedi.v7.P1.client.frame.FrameTestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.HashSet;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.config.AccountStatusItem;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;
import unnamed.AccountConfig;
import unnamed.ClientSession;
import unnamed.ConfigManager2;
import unnamed.PriceCalculator;
import unnamed.TradeApi;

/** The positions and orders frame against the stand-in server (user trader2, account 2001, XAU/USD: 2 digits, min trailing gap 10). */
class TradeFramePanelTest {
	private static final long ACCOUNT = 2001;
	private static final String XAU = "XAU/USD";
	private static TradeFramePanel panel;

	@BeforeAll
	static void showFrame() throws Exception {
		loginWithQuotes("trader2", "trader456", XAU);
		// the user allows 100 points of slippage on XAU/USD (its price walks about 8 points a tick)
		ConfigManager2.getInstance().getPriceMoveGapConfig(XAU).setEnabled(true);
		ConfigManager2.getInstance().getPriceMoveGapConfig(XAU).setCount(100);
		panel = show(TradeFramePanel::new, 1200, 300);
	}

	@AfterAll
	static void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
		ClientSession.getInstance().close();
	}

	private static TradeTable table() {
		return find(panel, TradeTable.class).get(0);
	}

	/** the row showing the object (a position's ticket or an order's id), -1 when not shown */
	private static int row(Class<?> type, long id) {
		TradeTable t = table();
		for (int r = 0; r < t.getRowCount(); r++) {
			Object v = t.getValueAt(r, 0);
			// Anything that passes the type check and is not a TTrade4CFD is cast to TOrders4CFD,
			// so the type must be one of the two.
			if (type.isInstance(v) && (v instanceof TTrade4CFD ? ((TTrade4CFD) v).getTicket() : ((TOrders4CFD) v).getOrderID()) == id) return r;
		}
		return -1;
	}

	/** the showing dialog with a text field (the trailing stop box) */
	private static JDialog showingDialog() {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && !find((Container) w, JTextField.class).isEmpty()) return (JDialog) w;
		return null;
	}

	private static JButton button(Container root, String text) {
		for (JButton b : find(root, JButton.class))
			if (text.equals(b.getText())) return b;
		// Throws rather than returning null, so a missing button fails with its label.
		throw new AssertionError("no button " + text);
	}

	@Test
	void positionsAndOrdersShowAndATrailingStopIsSet() throws Exception {
		QuoteData q = InstrumentRegistry.getInstance().getQuote(XAU);
		HashSet<Long> before = new HashSet<>();
		for (TTrade4CFD t : AccountCache.getInstance().getTrades()) before.add(t.getTicket());
		// a position with a stop 500 points below, and a buy limit 1000 points below the market
		assertEquals(0, TradeApi.submitOrder(TradeApi.placeMarketOrder(ACCOUNT, XAU, true, 1, PriceCalculator.addSpread(q.getAsk(), ACCOUNT, XAU), 1000,
				true, new long[0], q.getBid() - 5, 0, false)).getStatus());
		assertEquals(0, TradeApi.placeLimitStopOrder(ACCOUNT, XAU, true, 1, q.getBid() - 10, 0, true, new long[0], null, 0, 0, false).getStatus());
		TTrade4CFD position = null;
		for (TTrade4CFD t : AccountCache.getInstance().getTrades())
			if (!before.contains(t.getTicket())) position = t;
		final long ticket = position.getTicket();
		// The position's stop is its corresponding order; the trailing gap is checked on that
		// order, not on the position.
		final long stopOrder = position.getCorOrderID();
		long limitOrder = 0;
		for (TOrders4CFD o : AccountCache.getInstance().getOrders())
			if (o.getType() == 2) limitOrder = o.getOrderID();
		final long order = limitOrder;
		waitFor(() -> row(TTrade4CFD.class, ticket) >= 0 && row(TOrders4CFD.class, order) >= 0);
		// A Long in column 0 marks the account row; the table is also waited on until that row is
		// there.
		waitFor(() -> {
			for (int r = 0; r < table().getRowCount(); r++)
				if (table().getValueAt(r, 0) instanceof Long) return true;
			return false;
		});

		// a click on the position's StopMove cell opens the trailing stop box; 30 points are submitted (IP_TRADESERV5108)
		SwingUtilities.invokeLater(() -> {
			TradeTable t = table();
			int r = row(TTrade4CFD.class, ticket);
			// The column is found by its model name and converted to a view index, so a moved or
			// hidden column still gets the right cell.
			Rectangle cell = t.getCellRect(r, t.convertColumnIndexToView(t.getActualModel().getColumnIndex("StopMove")), true);
			t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 1, false,
					MouseEvent.BUTTON1));
		});
		waitFor(() -> showingDialog() != null);
		SwingUtilities.invokeAndWait(() -> {
			JDialog box = showingDialog();
			// 30 is above the instrument's minimum gap of 10, so it is sent.
			find(box, JTextField.class).get(0).setText("30");
			button(box, Lang.CommLabel_submit).doClick();
		});
		waitFor(() -> AccountCache.getInstance().getOrder(stopOrder).getStopMoveGap() == 30);
	}

	/**
	 * Opens a buy of the given lots with a stop at bid - 5 and returns the new ticket.
	 */
	private static long open(double lots) {
		HashSet<Long> before = new HashSet<>();
		for (TTrade4CFD t : AccountCache.getInstance().getTrades()) before.add(t.getTicket());
		QuoteData q = InstrumentRegistry.getInstance().getQuote(XAU);
		assertEquals(0, TradeApi.submitOrder(TradeApi.placeMarketOrder(ACCOUNT, XAU, true, lots, PriceCalculator.addSpread(q.getAsk(), ACCOUNT, XAU), 1000,
				true, new long[0], q.getBid() - 5, 0, false)).getStatus());
		for (TTrade4CFD t : AccountCache.getInstance().getTrades())
			if (!before.contains(t.getTicket())) return t.getTicket();
		throw new AssertionError("no new position");
	}

	@Test
	void theAccountRowShowsTheAccountsFigures() throws Exception {
		AccountConfig.getInstance().loadData(); // config/model/TCS.xml, as the client's start loads it
		String[] text = new String[1];
		waitFor(() -> {
			for (int r = 0; r < table().getRowCount(); r++)
				if (table().getValueAt(r, 0) instanceof Long)
					text[0] = find((Container) table().prepareRenderer(table().getCellRenderer(r, 0), r, 0), TextLabelCell.class).get(0).getText();
			return text[0] != null;
		});
		assertTrue(text[0].startsWith(AccountStatusItem.getLabel("totalBalance") + " "), text[0]);
	}

	@Test
	void aTrailingGapBelowTheInstrumentsMinimumIsNotSent() throws Exception {
		long ticket = open(1);
		TTrade4CFD position = AccountCache.getInstance().getTrade(ticket);
		// 5 is below XAU/USD's minimum trailing gap of 10.
		JTextField field = new JTextField("5");
		StopMoveDocumentListener check = new StopMoveDocumentListener(table(), field, position);
		field.getDocument().addDocumentListener(check);
		// The field got its text before the listener was added, so the text is set again to fire
		// the check.
		SwingUtilities.invokeAndWait(() -> field.setText("5"));
		assertEquals(java.awt.Color.RED, field.getForeground());
		// Calls the submit listener directly, as the box's button would.
		SwingUtilities.invokeAndWait(() -> new StopMoveListener(table(), field, position).actionPerformed(null));
		// Nothing is expected to be sent, so there is no change to wait for; after a second the
		// gap must still be 0.
		Thread.sleep(1000);
		assertEquals(0, AccountCache.getInstance().getOrder(position.getCorOrderID()).getStopMoveGap());
	}

	@Test
	void theBatchCloseClosesOnlyTheTickedPositions() throws Exception {
		// Two positions of different size; only the second is to be closed.
		long kept = open(1);
		long closed = open(2);
		final TradesBatchHandlePanel[] batch = new TradesBatchHandlePanel[1];
		SwingUtilities.invokeAndWait(() -> {
			batch[0] = new TradesBatchHandlePanel(XAU, true);
			JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(panel), Lang.BatchClosePosition);
			dialog.add(batch[0]);
			dialog.pack();
			dialog.setVisible(true);
		});
		TradeTable t = find(batch[0], TradeTable.class).get(0);
		// a click on a row unticks it: all but the closed one (an earlier test's trailing stop may close its position
		// meanwhile); Submit follows in the same event, as a push between the two reloads the table, which ticks all again
		SwingUtilities.invokeLater(() -> {
			for (int r = 0; r < t.getRowCount(); r++)
				if (((TTrade4CFD) t.getValueAt(r, 0)).getTicket() != closed) {
					Rectangle cell = t.getCellRect(r, 0, true);
					t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 1, false,
							MouseEvent.BUTTON1));
				}
			button(batch[0], Lang.CommLabel_submit).doClick();
		});
		// Once the closed ticket leaves the cache, the kept one must still be there and the batch
		// dialog gone.
		waitFor(() -> AccountCache.getInstance().getTrade(closed) == null);
		assertTrue(AccountCache.getInstance().getTrade(kept) != null);
		assertTrue(!batch[0].isShowing());
	}

	@Test
	void aClickOnAnOrderOpensTheEditOrderDialog() throws Exception {
		QuoteData q = InstrumentRegistry.getInstance().getQuote(XAU);
		assertEquals(0, TradeApi.placeLimitStopOrder(ACCOUNT, XAU, false, 1, q.getAsk() + 10, 0, true, new long[0], null, 0, 0, false).getStatus());
		long id = 0;
		for (TOrders4CFD o : AccountCache.getInstance().getOrders())
			if (o.getType() == 2 && o.getBuysell() == 0) id = o.getOrderID();
		final long order = id;
		waitFor(() -> row(TOrders4CFD.class, order) >= 0);
		SwingUtilities.invokeAndWait(() -> {
			TradeTable t = table();
			// A click on the order's Limit cell is what opens the edit dialog.
			Rectangle cell = t.getCellRect(row(TOrders4CFD.class, order), t.convertColumnIndexToView(t.getActualModel().getColumnIndex("Limit")), true);
			t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
		});
		waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof jedi.v7.P1.client.dialog.EditOrderDialog && w.isShowing()
						&& !find((Container) w, jedi.v7.P1.client.frame.component.EditOrderPanel.class).isEmpty()) {
					// Hidden once found, so the dialog does not take later clicks.
					w.setVisible(false);
					return true;
				}
			return false;
		});
	}

	/** A right click on a position of an instrument held bought and sold offers Hedge, which closes the ticked pair. */
	@Test
	void theRightClicksHedgeClosesABoughtAndASoldPosition() throws Exception {
		long bought = open(1);
		HashSet<Long> before = new HashSet<>();
		for (TTrade4CFD t : AccountCache.getInstance().getTrades()) before.add(t.getTicket());
		QuoteData q = InstrumentRegistry.getInstance().getQuote(XAU);
		assertEquals(0, TradeApi.submitOrder(TradeApi.placeMarketOrder(ACCOUNT, XAU, false, 1, q.getBid(), 1000, true, new long[0], 0, 0, false)).getStatus());
		long sold = 0;
		for (TTrade4CFD t : AccountCache.getInstance().getTrades())
			if (!before.contains(t.getTicket())) sold = t.getTicket();
		final long soldTicket = sold;
		waitFor(() -> row(TTrade4CFD.class, bought) >= 0 && row(TTrade4CFD.class, soldTicket) >= 0);
		Point at = new Point();
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) // an earlier test's message box would take the click
				if (w instanceof JDialog) w.dispose();
			// Scrolled on the event thread first, so the screen position read in the next call is
			// taken after the table has moved.
			table().scrollRectToVisible(table().getCellRect(row(TTrade4CFD.class, bought), 1, true));
		});
		SwingUtilities.invokeAndWait(() -> {
			TradeTable t = table();
			Rectangle cell = t.getCellRect(row(TTrade4CFD.class, bought), 1, true);
			Point screen = t.getLocationOnScreen();
			at.setLocation(screen.x + cell.x + cell.width / 2, screen.y + cell.y + cell.height / 2);
		});
		// A real right click through the OS, pressed and released 150 ms apart, so the platform
		// decides which event is the popup trigger.
		Robot robot = new Robot();
		robot.mouseMove(at.x, at.y);
		robot.mousePress(InputEvent.BUTTON3_DOWN_MASK);
		robot.delay(150);
		robot.mouseRelease(InputEvent.BUTTON3_DOWN_MASK);
		waitFor(() -> hedgeItem() != null);
		JMenuItem hedge = hedgeItem();
		// Hedge is only enabled while the instrument is held both bought and sold.
		assertTrue(hedge.isEnabled());
		SwingUtilities.invokeLater(hedge::doClick);
		waitFor(() -> hedgePanel() != null);
		TradeHedgePanel box = hedgePanel();
		TradeTable t = find(box, TradeTable.class).get(0);
		SwingUtilities.invokeLater(() -> { // untick all but the pair, then Submit, as in the batch close
			for (int r = 0; r < t.getRowCount(); r++) {
				long ticket = ((TTrade4CFD) t.getValueAt(r, 0)).getTicket();
				if (ticket != bought && ticket != soldTicket) {
					Rectangle cell = t.getCellRect(r, 0, true);
					t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 1, false,
							MouseEvent.BUTTON1));
				}
			}
			button(box, Lang.CommLabel_submit).doClick();
		});
		waitFor(() -> AccountCache.getInstance().getTrade(bought) == null && AccountCache.getInstance().getTrade(soldTicket) == null);
	}

	/**
	 * Only an item that is showing in a showing window counts, so the popup must be open.
	 */
	private static JMenuItem hedgeItem() {
		for (Window w : Window.getWindows())
			if (w.isShowing())
				for (JMenuItem i : find((Container) w, JMenuItem.class))
					if (Lang.Hedge.equals(i.getText()) && i.isShowing()) return i;
		return null;
	}

	private static TradeHedgePanel hedgePanel() {
		for (Window w : Window.getWindows())
			if (w.isShowing() && !find((Container) w, TradeHedgePanel.class).isEmpty()) return find((Container) w, TradeHedgePanel.class).get(0);
		return null;
	}
}
