package jedi.v7.P1.client.frame.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.awt.Container;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.dialog.EditMktOrderDialog;
import jedi.v7.P1.client.frame.price.PricePairsButton;
import jedi.v7.P1.client.util.ActionManager;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5103;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5104;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5105;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;
import unnamed.ClientConfigLoader;
import unnamed.ClientSession;
import unnamed.ConfigManager2;
import unnamed.EventBus;
import unnamed.EventType;
import unnamed.OrderReport;
import unnamed.OrderResult;
import unnamed.OrderTypeConfig;
import unnamed.PriceCalculator;
import unnamed.StandIn;
import unnamed.TradeApi;

/**
 * The order and position dialogs driven through their buttons against the stand-in server (user trader2, account 2001,
 * XAU/USD: 2 digits, safe gap 10 points, the price walks about 8 points a tick).
 */
class OrderDialogsTest {
	private static final long ACCOUNT = 2001;
	private static final String XAU = "XAU/USD";
	/** the requests the client sent (EventBus "NAME_ON_REQUEST_RECORD") */
	private static final List<IPFather> sent = new CopyOnWriteArrayList<>();
	/**
	 * The first element of the event's data array is the request the client sent.
	 */
	private static final EventType recorder = evt -> sent.add((IPFather) ((Object[]) evt.getData())[0]);

	@BeforeAll
	static void logIn() throws Exception {
		StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("trader2", "trader456", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.SIMPLIFIED_CHINESE, new String[0], false));
		TradeApi.getInstance().subscribeQuotes(new HashSet(), false);
		waitFor(() -> InstrumentRegistry.getInstance().getQuote(XAU) != null);
		EventBus.getInstance().addListener(recorder, "NAME_ON_REQUEST_RECORD");
		// the user allows 100 points of slippage on XAU/USD (its price walks about 8 points a tick)
		ConfigManager2.getInstance().getPriceMoveGapConfig(XAU).setEnabled(true);
		ConfigManager2.getInstance().getPriceMoveGapConfig(XAU).setCount(100);
		// trades go straight out (no confirm dialog), with their IF-done stop/limit given as prices
		Path dir = Files.createTempDirectory("clientconfig");
		Files.createDirectories(dir.resolve("config"));
		// The loader reads config/clientconfig.xml under user.dir. user.dir is switched only for
		// the load and restored in finally, even if it throws.
		Files.writeString(dir.resolve("config/clientconfig.xml"), "<clientconfig><TradePostion isOpenPositionConfirm=\"false\" "
				+ "isClosePositionConfirm=\"false\" isShowSpreadPanel=\"false\"/></clientconfig>");
		String home = System.getProperty("user.dir");
		System.setProperty("user.dir", dir.toString());
		try {
			ClientConfigLoader.load();
		} finally {
			System.setProperty("user.dir", home);
		}
	}

	@AfterAll
	static void logOut() {
		EventBus.getInstance().removeListener(recorder);
		ClientSession.getInstance().close();
	}

	@AfterEach
	void closeWindows() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				if (w.isDisplayable() && !(w instanceof MainFrame)) w.dispose(); // closing the main window ends the program
		});
	}

	// ---------------------------------------------------------------- jobs

	@Test
	void theMarketOrderDialogOpensAPosition() throws Exception {
		HashSet<Long> before = tickets();
		SwingUtilities.invokeAndWait(() -> JEDIUIUtil.showTradeDialog(XAU));
		PricePairsButton buy = findAll(PricePairsButton.class, b -> true).get(1); // bid button, then ask button
		// Cleared after the dialog opened, so only the click's request is checked.
		sent.clear();
		SwingUtilities.invokeAndWait(buy::doClick);
		waitFor(() -> tickets().size() > before.size());
		// A buy is sent as a 5101 request with buySell 1.
		waitFor(() -> sent.stream().anyMatch(ip -> ip instanceof IP_TRADESERV5101 && ((IP_TRADESERV5101) ip).getBuySell() == 1));
	}

	@Test
	void theOrderCommandDialogPlacesPendingOrdersThatTheServerFills() throws Exception {
		HashSet<Long> before = tickets();
		sent.clear();
		// a buy stop 25 points above and a buy limit 25 points below the market (15 beyond the safe gap, which the price's
		// 8 points a tick seldom cross while the dialog checks it): the walk reaches one within seconds
		long stop = placeThroughOrderCommand(0.25);
		// find returns the first showing panel, so the first dialog is closed before the second is
		// looked up.
		closeWindows();
		long limit = placeThroughOrderCommand(-0.25);
		waitFor(() -> sent.stream().filter(ip -> ip instanceof IP_TRADESERV5103).count() == 2);
		// At least one of the two orders has filled and left the pending orders.
		waitFor(() -> AccountCache.getInstance().getOrder(stop) == null || AccountCache.getInstance().getOrder(limit) == null);
		waitFor(() -> tickets().size() > before.size());
		// Any order still pending is cancelled so that later tests' orders() sets start clean.
		cancelPending();
	}

	@Test
	void theEditOrderDialogModifiesAndDeletesAnOrder() throws Exception {
		OrderTypeConfig.getInstance().load(); // "O": an order placed without expiry keeps none through an edit
		long orderID = pendingOrder();
		SwingUtilities.invokeAndWait(() -> jedi.v7.P1.client.dialog.EditOrderDialog.showTradeDialog(orderID));
		EditOrderPanel panel = find(EditOrderPanel.class, p -> true);
		SwingUtilities.invokeAndWait(() -> lotsField(panel).setText("2"));
		sent.clear();
		click(panel, Lang.CommLabel_Commit);
		waitFor(() -> AccountCache.getInstance().getOrder(orderID).getLots() == 2.0);
		assertNull(AccountCache.getInstance().getOrder(orderID).getExpiryTime());
		waitFor(() -> sent.stream().anyMatch(ip -> ip instanceof IP_TRADESERV5104));

		SwingUtilities.invokeAndWait(() -> jedi.v7.P1.client.dialog.EditOrderDialog.showTradeDialog(orderID));
		// The second dialog's panel, not the one of the first edit.
		EditOrderPanel again = find(EditOrderPanel.class, p -> p != panel);
		click(again, Lang.CommLabel_Delete);
		// Waits for the success message before checking that the order is gone.
		find(JOptionPane.class, o -> Lang.DelOrderSucceed.equals(o.getMessage()));
		assertNull(AccountCache.getInstance().getOrder(orderID));
		waitFor(() -> sent.stream().anyMatch(ip -> ip instanceof IP_TRADESERV5105));
	}

	@Test
	void theEditPositionDialogSetsStopAndLimitAndClosesPartlyThenAll() throws Exception {
		// Two lots, so a partial close of 0.5 leaves 1.5.
		long ticket = position(2);
		List<Window> opened = new CopyOnWriteArrayList<>();
		AWTEventListener windows = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED) opened.add(((WindowEvent) e).getWindow());
		};
		// Records every opened window, to count the progress dialogs of the two closes.
		Toolkit.getDefaultToolkit().addAWTEventListener(windows, AWTEvent.WINDOW_EVENT_MASK);
		try {
			sent.clear();
			double bid = InstrumentRegistry.getInstance().getQuote(XAU).getBid();
			editPosition(ticket, Lang.CommLabel_StopPrice, bid - 5); // a stop on the position: a closing order
			waitFor(() -> AccountCache.getInstance().getTrade(ticket).getCorOrderID() > 0);
			// The stop goes out as a 5103 request of type 4.
			waitFor(() -> sent.stream().anyMatch(ip -> ip instanceof IP_TRADESERV5103 && ((IP_TRADESERV5103) ip).getType() == 4));
			long order = AccountCache.getInstance().getTrade(ticket).getCorOrderID();
			editPosition(ticket, Lang.CommLabel_LimitPrice, bid + 5); // and a limit: the closing order changes
			waitFor(() -> AccountCache.getInstance().getOrder(order).getLimitPrice() > 0);
			waitFor(() -> sent.stream().anyMatch(ip -> ip instanceof IP_TRADESERV5104));

			sent.clear();
			closePosition(ticket, "0.5");
			waitFor(() -> Math.abs(AccountCache.getInstance().getTrade(ticket).getLots() - 1.5) < 1e-6);
			closePosition(ticket, null);
			waitFor(() -> AccountCache.getInstance().getTrade(ticket) == null);
			// Two 5101 requests: the partial close and the full close.
			waitFor(() -> sent.stream().filter(ip -> ip instanceof IP_TRADESERV5101).count() == 2);
			assertEquals(2, opened.stream().filter(w -> w instanceof javax.swing.JDialog
					&& ((javax.swing.JDialog) w).getTitle().equals(Lang.DialogTitle_Trade)).count()); // the progress dialog, each time
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(windows);
		}
	}

	// ---------------------------------------------------------------- the quotes the open dialogs show

	@Test
	void theToolBarsTradeDialogShowsTheQuotesWhileOpen() throws Exception {
		SwingUtilities.invokeAndWait(() -> ActionManager.getAction("MKTTrade").actionPerformed(null)); // on XAU/USD, the first
		PricePairsButton sell = findAll(PricePairsButton.class, b -> true).get(0);
		followsTheBidUntilClosed(() -> sell.getPricePairButtonLabel().getText());
	}

	@Test
	void theToolBarsNewOrderShowsTheQuotesWhileOpen() throws Exception {
		SwingUtilities.invokeAndWait(() -> ActionManager.getAction("CMDTrade").actionPerformed(null));
		OpenOrderCommandPanel panel = find(OpenOrderCommandPanel.class, p -> true);
		followsTheBidUntilClosed(panel.sellPriceField::getText);
	}

	@Test
	void aMarketOrderAfterEditPositionWasClosedMeetsNoFreedPanel() throws Exception {
		long ticket = position(1);
		SwingUtilities.invokeAndWait(() -> EditMktOrderDialog.showTradeDialog(ticket, EditMktOrderDialog.PreferPanel_EditOpenPos));
		Window dialog = SwingUtilities.getWindowAncestor(find(ValueRangeSpinner.class, s -> true));
		SwingUtilities.invokeAndWait(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING))); // its close button
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Catches what is printed to stderr while the next order fills. A trace naming
		// EditMktOrderDialog there would mean the closed dialog still reacted.
		System.setErr(new PrintStream(printed, true));
		try {
			position(1); // the server tells every listener that the order went to the market
			// Gives the listeners time to handle the fill.
			Thread.sleep(500);
		} finally {
			System.setErr(err);
		}
		assertFalse(printed.toString().contains("EditMktOrderDialog"), printed.toString());
	}

	// ---------------------------------------------------------------- numbers typed from scratch with the keyboard

	@Test
	void theLotsTypedInTheMarketOrderDialogAreTraded() throws Exception {
		HashSet<Long> before = tickets();
		SwingUtilities.invokeAndWait(() -> JEDIUIUtil.showTradeDialog(XAU));
		TradePanel panel = find(TradePanel.class, p -> true);
		typeKeys(lotsField(panel), "1.5");
		SwingUtilities.invokeAndWait(findAll(PricePairsButton.class, b -> SwingUtilities.isDescendingFrom(b, panel)).get(1)::doClick);
		waitFor(() -> tickets().size() > before.size());
		HashSet<Long> now = tickets();
		now.removeAll(before);
		assertEquals(1.5, AccountCache.getInstance().getTrade(now.iterator().next()).getLots(), 1e-9);
	}

	@Test
	void thePriceTypedInNewOrderIsTheOrdersPrice() throws Exception {
		SwingUtilities.invokeAndWait(() -> JEDIUIUtil.showOpenCommandDialog(XAU));
		OpenOrderCommandPanel panel = find(OpenOrderCommandPanel.class, p -> true);
		HashSet<Long> before = orders();
		String typed = price(ask() + 1.00); // a sell limit
		typeKeys(priceField(panel.priceSpinner), typed);
		click(panel, Lang.CommLabel_Commit);
		waitFor(() -> !before.containsAll(orders()));
		HashSet<Long> now = orders();
		now.removeAll(before);
		long id = now.iterator().next();
		assertEquals(typed, price(AccountCache.getInstance().getOrder(id).getLimitPrice()));
		TradeApi.cancelOrder(ACCOUNT, id);
	}

	@Test
	void theStopAndLimitTypedInEditPositionAreThePositions() throws Exception {
		long ticket = position(1);
		double bid = InstrumentRegistry.getInstance().getQuote(XAU).getBid();
		String stop = price(bid - 5), limit = price(bid + 5);
		SwingUtilities.invokeAndWait(() -> EditMktOrderDialog.showTradeDialog(ticket, EditMktOrderDialog.PreferPanel_EditOpenPos));
		ValueRangeSpinner spinner = null;
		for (String[] input : new String[][] { { Lang.CommLabel_StopPrice, stop }, { Lang.CommLabel_LimitPrice, limit } }) {
			// Stop, then limit. spinner keeps the last one found, which is used to reach the
			// dialog for the commit.
			spinner = find(ValueRangeSpinner.class, s -> s.getEnableBox().getText().equals(input[0]));
			SwingUtilities.invokeAndWait(spinner.getEnableBox()::doClick);
			typeKeys(priceField(spinner.spinner), input[1]);
		}
		click(SwingUtilities.getWindowAncestor(spinner), Lang.CommLabel_Commit);
		waitFor(() -> AccountCache.getInstance().getTrade(ticket).getCorOrderID() > 0);
		TOrders4CFD order = AccountCache.getInstance().getOrder(AccountCache.getInstance().getTrade(ticket).getCorOrderID());
		assertEquals(stop + " " + limit, price(order.getCurrentStopPrice()) + " " + price(order.getLimitPrice()));
	}

	@Test
	void aRequoteShowsTheNewPriceInTheMarketOrderDialog() throws Exception {
		SwingUtilities.invokeAndWait(() -> JEDIUIUtil.showTradeDialog(XAU));
		TradePanel panel = find(TradePanel.class, p -> true);
		// a price the market has left, with no slippage allowed: the server answers its new price
		OrderResult r = TradeApi.submitOrder(TradeApi.placeMarketOrder(ACCOUNT, XAU, true, 1, ask() - 5, 0, true, new long[0], 0, 0, false));
		// Status 1 with a new price is the requote. It is handed to the panel as the dialog would
		// get it.
		assertEquals(1, r.getStatus());
		panel.dealWithResult(r, 1);
		String text = ClientLanguageCaptain.getErrorCodeLabel("ERR_MktPriceChanged") + " " + price(r.getNewPrice());
		find(JLabel.class, l -> text.equals(l.getText()));
	}

	@Test
	void aStopOrdersResultShowsItsPrice() throws Exception {
		long stop = placeThroughOrderCommand(2.00); // a buy stop two dollars above the market
		String placed = price(AccountCache.getInstance().getOrder(stop).getCurrentStopPrice());
		// The price value is the component right after the "Price" label inside the result panel.
		JLabel key = find(JLabel.class, l -> Lang.CommLabel_Price.equals(l.getText()) && SwingUtilities.getAncestorOfClass(TradeResultPanel.class, l) != null);
		List<Component> row = List.of(key.getParent().getComponents());
		assertEquals(placed, ((JLabel) row.get(row.indexOf(key) + 1)).getText());
		cancelPending();
	}

	@Test
	void anOrdersExpiryStaysWhatTheUserSetThroughAnEdit() throws Exception {
		OrderTypeConfig.getInstance().load(); // "O": the user picks the expiry
		Date expiry = new Date(System.currentTimeMillis() / 60000 * 60000 + 24 * 3600 * 1000); // the picker sets minutes
		// The price is rounded to two decimals before it is sent. The expiry goes out in DB time
		// format and must come back equal.
		OrderReport r = TradeApi.placeLimitStopOrder(ACCOUNT, XAU, true, 1, Double.parseDouble(price(ask() - 2)), 0, true, new long[0],
				TimeUtil.formatToDBTime(expiry), 0, 0, false);
		long orderID = r.getOrder().getOrderID();
		assertEquals(expiry, AccountCache.getInstance().getOrder(orderID).getExpiryTime());
		SwingUtilities.invokeAndWait(() -> jedi.v7.P1.client.dialog.EditOrderDialog.showTradeDialog(orderID));
		EditOrderPanel panel = find(EditOrderPanel.class, p -> true);
		SwingUtilities.invokeAndWait(() -> lotsField(panel).setText("2"));
		click(panel, Lang.CommLabel_Commit);
		waitFor(() -> AccountCache.getInstance().getOrder(orderID).getLots() == 2.0);
		assertEquals(expiry, AccountCache.getInstance().getOrder(orderID).getExpiryTime());
		TradeApi.cancelOrder(ACCOUNT, orderID);
	}

	// ---------------------------------------------------------------- refusals: nothing is sent

	@Test
	void theOrderCommandDialogRefusesEmptyLotsAndAPriceInsideTheSafeGap() throws Exception {
		// EUR/USD: its price walks about 1.5 points a tick, so a price set at the market stays inside the 10 points while
		// the dialog checks it (XAU/USD's 8 points a tick may leave the gap meanwhile)
		String eur = "EUR/USD";
		SwingUtilities.invokeAndWait(() -> JEDIUIUtil.showOpenCommandDialog(eur));
		OpenOrderCommandPanel panel = find(OpenOrderCommandPanel.class, p -> true);
		SwingUtilities.invokeAndWait(() -> {
			panel.buyButton.doClick();
			// Five decimals with a dot. The price is a whole 0.01 above the ask, so only the empty
			// lots can be refused.
			priceField(panel.priceSpinner).setText(String.format(Locale.ROOT, "%.5f", ask(eur) + 0.01));
			lotsField(panel).setText("");
		});
		sent.clear();
		click(panel, Lang.CommLabel_Commit);
		find(JLabel.class, l -> Lang.Error_TradeUnitsFormat.equals(l.getText()));
		click(panel, Lang.CommLabel_OK); // the error strip goes, the inputs come back

		SwingUtilities.invokeAndWait(() -> {
			lotsField(panel).setText("1");
			priceField(panel.priceSpinner).setText(String.format(Locale.ROOT, "%.5f", ask(eur))); // within the 10 points of the market
		});
		AbstractButton commit = find(AbstractButton.class, b -> Lang.CommLabel_Commit.equals(b.getText()) && SwingUtilities.isDescendingFrom(b, panel));
		waitFor(() -> !commit.isEnabled()); // the price is marked and the order can't go
		SwingUtilities.invokeAndWait(commit::doClick);
		// Waits so that a request sent late would still be seen.
		Thread.sleep(500);
		assertTrue(sent.isEmpty());
	}

	@Test
	void theEditOrderDialogRefusesAStopOnTheWrongSideOfThePrice() throws Exception {
		long orderID = pendingOrder(); // a buy: its IF-done stop must be below the open price
		SwingUtilities.invokeAndWait(() -> jedi.v7.P1.client.dialog.EditOrderDialog.showTradeDialog(orderID));
		EditOrderPanel panel = find(EditOrderPanel.class, p -> true);
		ValueRangeSpinner stop = find(ValueRangeSpinner.class, s -> s.getEnableBox().getText().equals(Lang.TableHeader_Stop));
		double open = AccountCache.getInstance().getOrder(orderID).getLimitPrice();
		SwingUtilities.invokeAndWait(() -> {
			stop.setSpinnerEnabled(true);
			// Half a dollar above the buy's open price puts the stop on the wrong side.
			priceField(stop.spinner).setText(price(open + 0.50));
		});
		sent.clear();
		click(panel, Lang.CommLabel_Commit);
		find(JLabel.class, l -> Lang.Error_StopPriceFormat.equals(l.getText()));
		assertTrue(sent.isEmpty());
		TradeApi.cancelOrder(ACCOUNT, orderID);
	}

	// ---------------------------------------------------------------- helpers

	/** the price shown follows XAU/USD's bid while the dialog is open, and stays once its close button closed it */
	private static void followsTheBidUntilClosed(Supplier<String> shown) throws Exception {
		String opened = shown.get();
		// The shown price has changed since opening and now equals the current bid.
		waitFor(() -> !opened.equals(shown.get()) && price(InstrumentRegistry.getInstance().getQuote(XAU).getBid()).equals(shown.get()));
		Window dialog = findAll(Window.class, w -> w instanceof javax.swing.JDialog).get(0);
		SwingUtilities.invokeAndWait(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
		Thread.sleep(300); // a quote handed on meanwhile
		// An empty task on the event thread lets every event queued before it run first.
		SwingUtilities.invokeAndWait(() -> {});
		String closed = shown.get();
		Thread.sleep(3000); // several ticks
		assertEquals(closed, shown.get());
	}

	/** the order-command dialog, buy at the ask plus offset: answers the new order's id */
	private static long placeThroughOrderCommand(double offset) throws Exception {
		SwingUtilities.invokeAndWait(() -> JEDIUIUtil.showOpenCommandDialog(XAU));
		OpenOrderCommandPanel panel = find(OpenOrderCommandPanel.class, p -> true);
		HashSet<Long> before = orders();
		AbstractButton commit = find(AbstractButton.class, b -> Lang.CommLabel_Commit.equals(b.getText()) && SwingUtilities.isDescendingFrom(b, panel));
		SwingUtilities.invokeAndWait(() -> { // in one event: the price's gap to the market is checked on the quote it was taken from
			panel.buyButton.doClick();
			priceField(panel.priceSpinner).setText(price(ask() + offset));
			commit.doClick();
		});
		waitFor(() -> !before.containsAll(orders())); // a new id: an earlier order may fill meanwhile
		HashSet<Long> now = orders();
		now.removeAll(before);
		return now.iterator().next();
	}

	/** the edit tab of the position dialog: ticks the input, types the price and commits */
	private static void editPosition(long ticket, String input, double price) throws Exception {
		SwingUtilities.invokeAndWait(() -> EditMktOrderDialog.showTradeDialog(ticket, EditMktOrderDialog.PreferPanel_EditOpenPos));
		ValueRangeSpinner spinner = find(ValueRangeSpinner.class, s -> s.getEnableBox().getText().equals(input));
		SwingUtilities.invokeAndWait(() -> {
			// The box is ticked and the price set in one event, before the commit.
			spinner.getEnableBox().setSelected(true);
			priceField(spinner.spinner).setText(price(price));
		});
		click(SwingUtilities.getWindowAncestor(spinner), Lang.CommLabel_Commit);
	}

	/** types into the field with the keyboard as a user does: Ctrl+A, Backspace, then the keys of the text */
	private static void typeKeys(JTextComponent field, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			SwingUtilities.getWindowAncestor(field).toFront();
			field.requestFocus();
		});
		// Keys pressed before the field owns the focus would land elsewhere.
		waitFor(field::isFocusOwner);
		// each key goes once the event queue is idle (the field's tasks queued on the focus move its caret, which undoes a
		// select all) and is let go at once (the X server repeats a key held about 0.6 s, as a busy queue would hold it)
		Robot robot = new Robot();
		robot.waitForIdle();
		robot.keyPress(KeyEvent.VK_CONTROL);
		robot.keyPress(KeyEvent.VK_A);
		robot.keyRelease(KeyEvent.VK_A);
		robot.keyRelease(KeyEvent.VK_CONTROL);
		// The leading backspace deletes the text Ctrl+A selected. Only digits, '.' and backspace
		// map to keys: '7' gives VK_0 + 7, which is VK_7, but any other character would press an
		// unrelated key.
		for (char c : ("\b" + text).toCharArray()) {
			int key = c == '\b' ? KeyEvent.VK_BACK_SPACE : c == '.' ? KeyEvent.VK_PERIOD : KeyEvent.VK_0 + c - '0';
			robot.waitForIdle();
			robot.delay(80);
			robot.keyPress(key);
			robot.keyRelease(key);
		}
		robot.waitForIdle();
		Thread.sleep(500);
	}

	/** the close tab of the position dialog: these lots, or all (null) */
	private static void closePosition(long ticket, String lots) throws Exception {
		SwingUtilities.invokeAndWait(() -> EditMktOrderDialog.showTradeDialog(ticket, EditMktOrderDialog.PreferPanel_CloseOpenPos));
		ClosePositionPanel panel = find(ClosePositionPanel.class, p -> true);
		SwingUtilities.invokeAndWait(() -> {
			// "Close all" is ticked exactly when no lots are given.
			panel.allCloseBox.setSelected(lots == null);
			if (lots != null) lotsField(panel).setText(lots);
		});
		// The first price button inside the close panel places the close.
		PricePairsButton button = find(PricePairsButton.class, b -> SwingUtilities.isDescendingFrom(b, panel));
		SwingUtilities.invokeAndWait(button::doClick);
	}

	private static long position(double lots) {
		double ask = ask();
		// Buys at the adjusted ask, allowing 100 points of slippage. Status 0 means filled.
		OrderResult r = TradeApi.submitOrder(TradeApi.placeMarketOrder(ACCOUNT, XAU, true, lots, ask, 100, true, new long[0], 0, 0, false));
		assertEquals(0, r.getStatus(), r.getErrorCode());
		// The newest position is taken to be the highest ticket of the account.
		return java.util.Collections.max(tickets());
	}

	/** a buy limit two dollars below the market */
	private static long pendingOrder() {
		// No expiry, and the price rounded to two decimals, for example an ask of 1934.567 gives
		// 1932.57.
		OrderReport r = TradeApi.placeLimitStopOrder(ACCOUNT, XAU, true, 1, Double.parseDouble(price(ask() - 2)), 0, true, new long[0], null, 0, 0, false);
		assertEquals(0, r.getStatus(), r.getErrorCode());
		return r.getOrder().getOrderID();
	}

	private static void cancelPending() {
		// Cancels every pending order (type 2) of the account, not only this test's.
		for (long id : orders())
			TradeApi.cancelOrder(ACCOUNT, id);
	}

	private static double ask() {
		return ask(XAU);
	}

	private static double ask(String instrument) {
		return PriceCalculator.adjustAskPrice(InstrumentRegistry.getInstance().getQuote(instrument).getAsk(), ACCOUNT, instrument);
	}

	private static String price(double p) {
		// Two decimals with a dot whatever the default locale, for example 1934.5 gives "1934.50".
		// XAU/USD's prices are compared as these strings.
		return String.format(Locale.ROOT, "%.2f", p);
	}

	private static JTextComponent priceField(JSpinner spinner) {
		return ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
	}

	private static JTextComponent lotsField(Container panel) {
		// The lots input is the editor of the first ComboBoxSpinner's combo box in the panel.
		ComboBoxSpinner spinner = (ComboBoxSpinner) first(panel, ComboBoxSpinner.class);
		return (JTextComponent) spinner.box.getEditor().getEditorComponent();
	}

	private static Component first(Component c, Class<?> type) {
		if (type.isInstance(c)) return c;
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				Component f = first(child, type);
				if (f != null) return f;
			}
		return null;
	}

	/** clicks the button with this text inside the container */
	private static void click(Container in, String text) throws Exception {
		AbstractButton b = find(AbstractButton.class, x -> text.equals(x.getText()) && SwingUtilities.isDescendingFrom(x, in));
		SwingUtilities.invokeAndWait(b::doClick);
	}

	private static HashSet<Long> orders() {
		HashSet<Long> set = new HashSet<>();
		for (TOrders4CFD o : AccountCache.getInstance().getOrders())
			if (o.getAccount() == ACCOUNT && o.getType() == 2) set.add(o.getOrderID());
		return set;
	}

	private static HashSet<Long> tickets() {
		HashSet<Long> set = new HashSet<>();
		for (TTrade4CFD t : AccountCache.getInstance().getTrades())
			if (t.getAccount() == ACCOUNT) set.add(t.getTicket());
		return set;
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Waits up to 30 s, checking on the calling thread and not the event thread. On timeout
		// the assertion fails.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(100);
		}
	}

	/** the first showing component of the type that passes the test, in any window (waits up to 10 s) */
	static <T extends Component> T find(Class<T> type, Predicate<T> test) throws Exception {
		return findAll(type, test).get(0);
	}

	/** the showing components of the type that pass the test, in any window (waits up to 10 s for one) */
	static <T extends Component> List<T> findAll(Class<T> type, Predicate<T> test) throws Exception {
		// Searches all showing windows on the event thread every 100 ms, and fails after 10 s with
		// none found.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			List<T> found = new ArrayList<>();
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows())
					if (w.isShowing()) collect(w, type, test, found);
			});
			if (!found.isEmpty()) return found;
			assertTrue(System.currentTimeMillis() < end, "no " + type.getSimpleName());
			Thread.sleep(100);
		}
	}

	private static <T extends Component> void collect(Component c, Class<T> type, Predicate<T> test, List<T> found) {
		// Only showing components that pass the test are collected, but every child is still
		// searched.
		if (type.isInstance(c) && c.isShowing() && test.test(type.cast(c))) found.add(type.cast(c));
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) collect(child, type, test, found);
	}
}
