package jedi.v7.P1.client.frame.pricewarning;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.ActionManager;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import unnamed.ClientSession;
import unnamed.StandIn;
import unnamed.TradeApi;

/** The price-warning dialog, opened by its Trade-menu action, against the stand-in server (user trader2, account 2001). */
class PriceWarningDialogTest {
	private static final long ACCOUNT = 2001;
	private static final String EURUSD = "EUR/USD";
	/**
	 * Added in setup so deletesAWarningFromThePopup has a known row to delete.
	 */
	private static PriceWarning toDelete;

	@BeforeAll
	static void logInAndOpen() throws Exception {
		StandIn.start();
		// Login must return 0, and the config must load in simplified Chinese.
		assertEquals(0, ClientSession.getInstance().login("trader2", "trader456", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.SIMPLIFIED_CHINESE, new String[0], false));
		TradeApi.getInstance().subscribeQuotes(new java.util.HashSet(), false);
		// Waits for a first EUR/USD quote; the reached-warning test reads its bid.
		waitFor(() -> InstrumentRegistry.getInstance().getQuote(EURUSD) != null);
		// two warnings far from the price, kept on the server before the dialog opens
		assertNotNull(TradeApi.addPriceWarning(ACCOUNT, EURUSD, 9.5, 1, 1));
		toDelete = TradeApi.addPriceWarning(ACCOUNT, EURUSD, 7.5, 2, 1);
		// Runs the Trade-menu action on the event thread, as a menu click would.
		SwingUtilities.invokeAndWait(() -> ActionManager.getAction("PriceWarning").actionPerformed(new ActionEvent(new Object(), 0, "PriceWarning")));
	}

	@AfterAll
	static void logOut() {
		ClientSession.getInstance().close();
	}

	@Test
	void listsTheUsersWarnings() throws Exception {
		assertTrue(PriceWarningDialog.getInstance().isShowing());
		// The rows may arrive after the dialog shows, so they are polled.
		waitFor(() -> rows().stream().anyMatch(w -> w.getPrice() == 9.5) && rows().stream().anyMatch(w -> w.getPrice() == 7.5));
	}

	@Test
	void addsAWarningAndRefusesAnEmptyOrNonNumericPrice() throws Exception {
		JTextField price = find(PriceWarningDialog.getInstance(), JTextField.class).get(0);
		AbstractButton commit = button(Lang.CommLabel_Commit);
		// Refused input must leave this server count unchanged.
		int onServer = TradeApi.getPriceWarnings().length;

		SwingUtilities.invokeAndWait(() -> price.setText("abc"));
		assertEquals("", price.getText()); // the field takes no letters
		// invokeLater, since commit opens a modal message box that answerOptionPane closes from
		// the test thread.
		SwingUtilities.invokeLater(commit::doClick);
		assertEquals(Lang.Error_WarningPrice, answerOptionPane());
		assertEquals(onServer, TradeApi.getPriceWarnings().length);

		SwingUtilities.invokeAndWait(() -> price.setText("8.5"));
		SwingUtilities.invokeLater(commit::doClick);
		assertEquals(Lang.AddPriceWarningSucceed, answerOptionPane());
		assertEquals(onServer + 1, TradeApi.getPriceWarnings().length);
		// Waits until the new row carries a guid.
		waitFor(() -> rows().stream().anyMatch(w -> w.getPrice() == 8.5 && w.getGuid() != null));
	}

	@Test
	void deletesAWarningFromThePopup() throws Exception {
		PriceWarning w = toDelete;
		PriceWarningTable table = find(PriceWarningDialog.getInstance(), PriceWarningTable.class).get(0);
		waitFor(() -> rowOf(table, w.getGuid()) >= 0);
		SwingUtilities.invokeAndWait(() -> {
			// Two pixels inside the cell's corner, so the point falls in that row.
			Rectangle r = table.getCellRect(rowOf(table, w.getGuid()), 1, true);
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON3)); // X11: no trigger on release
		});
		JMenuItem item = find(table.tablePopMenu, JMenuItem.class).get(0);
		assertEquals(Lang.CommLabel_Action_DelPriceWarning, item.getText());
		// invokeLater, since deleting asks first in a modal confirm box.
		SwingUtilities.invokeLater(item::doClick);
		assertEquals(Lang.DoYouWantDelPriceWarning, answerOptionPane());
		waitFor(() -> rowOf(table, w.getGuid()) < 0);
		for (PriceWarning left : TradeApi.getPriceWarnings())
			assertTrue(!left.getGuid().equals(w.getGuid()));
	}

	@Test
	void aReachedWarningIsPushedAndShown() throws Exception {
		QuoteData q = InstrumentRegistry.getInstance().getQuote(EURUSD);
		// Bid 1.10, for example, gives a warning at 0.55.
		PriceWarning w = TradeApi.addPriceWarning(ACCOUNT, EURUSD, q.getBid() / 2, 1, 1); // bid >= half of it: reached on the next tick
		waitFor(() -> rows().stream().anyMatch(r -> r.getGuid().equals(w.getGuid()) && r.getIsPriceReach() == 1));
		waitFor(() -> visible(PriceWarningReachedInfoDialog.class) != null);
		AbstractButton ok = find(visible(PriceWarningReachedInfoDialog.class), AbstractButton.class).get(0);
		SwingUtilities.invokeAndWait(ok::doClick);
		waitFor(() -> visible(PriceWarningReachedInfoDialog.class) == null);
	}

	private static List<PriceWarning> rows() {
		List<PriceWarning> list = new ArrayList<>();
		PriceWarningTable table = find(PriceWarningDialog.getInstance(), PriceWarningTable.class).get(0);
		for (int i = 0; i < table.getRowCount(); i++)
			list.add((PriceWarning) table.getValueAt(i, 0));
		return list;
	}

	private static int rowOf(PriceWarningTable table, String guid) {
		for (int i = 0; i < table.getRowCount(); i++)
			if (((PriceWarning) table.getValueAt(i, 0)).getGuid().equals(guid)) return i;
		return -1;
	}

	private static AbstractButton button(String text) {
		for (AbstractButton b : find(PriceWarningDialog.getInstance(), AbstractButton.class))
			if (text.equals(b.getText())) return b;
		throw new AssertionError("no button " + text);
	}

	/** Waits for a message/confirm box, presses its first button; answers the message it showed. */
	private static String answerOptionPane() throws Exception {
		waitFor(() -> visible(JDialog.class, true) != null);
		Toolkit.getDefaultToolkit().sync(); // X reports the box shown a moment later, and the box clears its answer then
		// A further 300 ms for the same reason before the box is read.
		Thread.sleep(300);
		Window d = visible(JDialog.class, true);
		JOptionPane pane = find(d, JOptionPane.class).get(0);
		// On a confirm box this presses its first option.
		AbstractButton first = find(pane, javax.swing.JButton.class).get(0);
		SwingUtilities.invokeAndWait(first::doClick);
		// The message is read from the pane after the click.
		return String.valueOf(pane.getMessage());
	}

	private static Window visible(Class<? extends Window> type) {
		return visible(type, false);
	}

	private static Window visible(Class<? extends Window> type, boolean optionPane) {
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing() && (!optionPane || !find(w, JOptionPane.class).isEmpty())) return w;
		return null;
	}

	/**
	 * JMenu items sit in its popup, not its children, so getMenuComponents is walked as well.
	 */
	private static <T> List<T> find(Component c, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(c)) found.add(type.cast(c));
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				found.addAll(find(child, type));
		if (c instanceof javax.swing.JMenu)
			for (Component child : ((javax.swing.JMenu) c).getMenuComponents())
				found.addAll(find(child, type));
		return found;
	}

	/**
	 * Deadline of 10 s, polled every 100 ms; the condition runs on the test thread, not the event
	 * thread.
	 */
	private static void waitFor(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(100);
		}
	}
}
