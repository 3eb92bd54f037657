package jedi.v7.P1.client.frame.trade.deliveryPlat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.frame.trade1.TradeFramePanel;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;
import unnamed.ClientSession;
import unnamed.PriceCalculator;
import unnamed.StandIn;
import unnamed.TradeApi;

/** Delivery requests from the trade table's popup (the stand-in's InitDelivery is on), user trader2, account 2001. */
class Trade_ShopDeliveryDialogTest {
	private static final long ACCOUNT = 2001;
	private static final String XAU = "XAU/USD";
	private static JFrame window;
	private static JTable table;

	@BeforeAll
	static void showTradeFrame() throws Exception {
		StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("trader2", "trader456", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.SIMPLIFIED_CHINESE, DBClientConfig.getAllCfgKeys(Locale.SIMPLIFIED_CHINESE), false));
		TradeApi.getInstance().subscribeQuotes(new HashSet(), false);
		// open() reads this quote's bid and ask, so the tests wait until it has arrived.
		waitFor(() -> InstrumentRegistry.getInstance().getQuote(XAU));
		SwingUtilities.invokeAndWait(() -> {
			TradeFramePanel panel = new TradeFramePanel(new DockPanel(null));
			table = panel.getContentPanel("trade").getTables()[0];
			window = new JFrame();
			window.add(panel);
			window.setSize(1000, 300);
			window.setVisible(true);
		});
	}

	@AfterAll
	static void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
		ClientSession.getInstance().close();
	}

	/**
	 * Tries 150 times, 100 ms apart (about 15 seconds). A result counts when it is neither null
	 * nor Boolean.FALSE, so finders and boolean checks share it; a row index of 0 still counts.
	 */
	static <T> T waitFor(Supplier<T> found) throws Exception {
		for (int i = 0; i < 150; i++) {
			final List<T> r = new ArrayList<>();
			SwingUtilities.invokeAndWait(() -> r.add(found.get()));
			if (r.get(0) != null && !Boolean.FALSE.equals(r.get(0))) return r.get(0);
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}

	/**
	 * Collects depth first into the given list and returns that list, so a call can start with a
	 * fresh one.
	 */
	static <T extends Component> List<T> all(Container root, Class<T> type, List<T> into) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) into.add(type.cast(c));
			if (c instanceof Container) all((Container) c, type, into);
		}
		return into;
	}

	/**
	 * The new position is the one ticket absent before the order. A buy is priced at the ask plus
	 * spread and a sell at the bid, and only status 0 passes.
	 */
	private static long open(boolean buy) throws Exception {
		HashSet<Long> before = new HashSet<>();
		for (TTrade4CFD t : AccountCache.getInstance().getTrades()) before.add(t.getTicket());
		QuoteData q = InstrumentRegistry.getInstance().getQuote(XAU);
		double price = buy ? PriceCalculator.addSpread(q.getAsk(), ACCOUNT, XAU) : q.getBid();
		assertEquals(0, TradeApi.submitOrder(TradeApi.placeMarketOrder(ACCOUNT, XAU, buy, 1, price, 1000, true, new long[0], 0, 0, false)).getStatus());
		for (TTrade4CFD t : AccountCache.getInstance().getTrades())
			if (!before.contains(t.getTicket())) return t.getTicket();
		throw new AssertionError("no new position");
	}

	/** right-clicks the position's row and gives the texts of the popup's items */
	private static List<JMenuItem> popup(long ticket) throws Exception {
		// The row is found by ticket because rows can move as pushes reload the table.
		int row = waitFor(() -> {
			for (int r = 0; r < table.getRowCount(); r++)
				if (table.getValueAt(r, 0) instanceof TTrade4CFD && ((TTrade4CFD) table.getValueAt(r, 0)).getTicket() == ticket) return r;
			return null;
		});
		return waitFor(() -> {
			Rectangle cell = table.getCellRect(row, 0, true);
			// The right click is resent on every poll until a popup shows. Only the release is
			// flagged as the popup trigger here.
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
					cell.x + 2, cell.y + 2, 1, true, MouseEvent.BUTTON3));
			for (Window w : Window.getWindows())
				for (JPopupMenu m : all(w, JPopupMenu.class, new ArrayList<>()))
					if (m.isShowing()) {
						// The popup is hidden before returning, so it cannot take later clicks;
						// its items still work through doClick.
						m.setVisible(false);
						return all(m, JMenuItem.class, new ArrayList<>());
					}
			return null;
		});
	}

	private static JMenuItem item(List<JMenuItem> items, String text) {
		for (JMenuItem i : items)
			if (text.equals(i.getText())) return i;
		return null;
	}

	/**
	 * Matches the exact message text, only inside showing windows.
	 */
	private static JOptionPane message(String text) throws Exception {
		return waitFor(() -> {
			for (Window w : Window.getWindows())
				for (JOptionPane p : all(w, JOptionPane.class, new ArrayList<>()))
					if (w.isShowing() && text.equals(p.getMessage())) return p;
			return null;
		});
	}

	@Test
	void deliveryOfABuyPositionIsSentToThePlatform() throws Exception {
		List<JMenuItem> items = popup(open(true));
		// A buy position offers both delivery entries; LANG10032 opens the dialog checked below.
		assertNotNull(item(items, Lang.LANG10033));
		SwingUtilities.invokeAndWait(() -> item(items, Lang.LANG10032).doClick());
		Trade_ShopDeliveryDialog dialog = waitFor(() -> Trade_ShopDeliveryDialog.getInstance() != null && Trade_ShopDeliveryDialog.getInstance().isShowing()
				? Trade_ShopDeliveryDialog.getInstance() : null);
		assertEquals(Lang.LANG10032, dialog.getTitle());
		SwingUtilities.invokeAndWait(() -> {
			// Fields are filled by their position in the content pane's order.
			List<JTextField> f = all(dialog.getContentPane(), JTextField.class, new ArrayList<>());
			f.get(0).setText("Shanghai");
			f.get(1).setText("Li Lei");
			f.get(2).setText("021-12345678");
			all(dialog.getContentPane(), JTextArea.class, new ArrayList<>()).get(0).setText("before Friday");
		});
		// Queued, not waited for: the success message is polled for and answered from this thread
		// afterwards.
		SwingUtilities.invokeLater(() -> {
			for (AbstractButton b : all(dialog.getContentPane(), AbstractButton.class, new ArrayList<>()))
				if (Lang.CommLabel_submit.equals(b.getText())) b.doClick();
		});
		JOptionPane sent = message(Lang.SendMessageSucceed);
		// Answering the message lets the submit finish, after which the delivery dialog is
		// expected to be disposed.
		SwingUtilities.invokeAndWait(() -> sent.setValue(JOptionPane.OK_OPTION));
		waitFor(() -> !dialog.isDisplayable());
	}

	@Test
	void aSellPositionOffersOnlyTheFreezeRequest() throws Exception {
		List<JMenuItem> items = popup(open(false));
		assertNotNull(item(items, Lang.LANG10034));
		assertFalse(item(items, Lang.LANG10032) != null || item(items, Lang.LANG10033) != null);
	}
}
