package jedi.v7.P1.client.frame.price;

import static jedi.v7.P1.client.frame.FrameTestSupport.find;
import static jedi.v7.P1.client.frame.FrameTestSupport.login;
import static jedi.v7.P1.client.frame.FrameTestSupport.show;
import static jedi.v7.P1.client.frame.FrameTestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.FrameTestSupport;
import jedi.v7.P1.client.frame.component.TradeResultPanel;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;
import unnamed.PriceCalculator;

/** The price frame against the stand-in server (trader2, account 2001: lots 0.1..20, spread 1 point). */
class PriceFramePanelTest {
	private static final String EURUSD = "EUR/USD";
	private static PriceFramePanel panel;

	@BeforeAll
	static void showPriceFrame() throws Exception {
		login("trader2", "trader456");
		panel = show(PriceFramePanel::new, 700, 600);
	}

	@AfterAll
	static void close() throws Exception {
		FrameTestSupport.close();
	}

	/**
	 * Fails the test when the pair has no button of that side.
	 */
	private static PricePairsButton button(PricePairs pairs, boolean buy) {
		for (PricePairsButton b : find(pairs, PricePairsButton.class))
			if (b.buySell == buy) return b;
		throw new AssertionError("no button");
	}

	private static PricePairs eurusdPairs() {
		return panel.pairsPanel.getPricePairs(EURUSD);
	}

	/**
	 * The first of the contents (a JOptionPane or a TradeResultPanel) that a visible dialog shows, taken before the dialog
	 * is closed: a closed JOptionPane's dialog empties itself.
	 */
	@SafeVarargs
	private static Component takeDialog(Class<? extends Component>... contents) throws Exception {
		// A one-element array lets the polling lambda hand back what it found.
		final Component[] found = new Component[1];
		waitFor(() -> {
			for (Window w : Window.getWindows())
				for (Class<? extends Component> content : contents)
					if (w instanceof JDialog && w.isShowing() && !find((Container) w, content).isEmpty()) {
						found[0] = find((Container) w, content).get(0);
						// The content is taken before this dispose, and the disposed dialog is not
						// found again by the next call.
						w.dispose();
						return true;
					}
			return false;
		});
		return found[0];
	}

	/** switches the frame to the pairs view with its title button; the pairs' buttons become enabled when tradable */
	private static void showPairs() throws Exception {
		for (JToggleButton b : find(panel, JToggleButton.class))
			if (Lang.CommLabel_Action_SwitchToPairs.equals(b.getText())) SwingUtilities.invokeAndWait(b::doClick);
		// Clicks are made only after the pairs view is showing and the EUR/USD buy button is
		// enabled.
		waitFor(() -> panel.pairsPanel.isShowing() && eurusdPairs() != null && button(eurusdPairs(), true).isEnabled());
	}

	@Test
	void tableAndPairsShowLiveQuotes() throws Exception {
		JTable table = panel.tablePanel.getTables()[0];
		waitFor(() -> table.getRowCount() > 0);
		// The last matching model row is kept; with no EUR/USD row it stays -1 and the reads below
		// fail.
		int row = -1;
		for (int r = 0; r < table.getRowCount(); r++)
			if (EURUSD.equals(table.getModel().getValueAt(r, 0))) row = r;
		final int eurRow = row;
		final Object first = table.getModel().getValueAt(eurRow, 2);
		assertNotNull(first);
		// The != compares identity, so any newly set cell value counts as a tick, even one with an
		// equal price.
		waitFor(() -> table.getModel().getValueAt(eurRow, 2) != first);

		showPairs();
		PricePairsButton sell = button(eurusdPairs(), false);
		waitFor(() -> sell.priceLabel.getText().length() > 0);
		final String shown = sell.priceLabel.getText();
		// The label must both change and match the registry's current bid in its price format.
		waitFor(() -> !sell.priceLabel.getText().equals(shown)
				&& sell.priceLabel.getText().equals(DecimalUtil.formatPrice(InstrumentRegistry.getInstance().getQuote(EURUSD).getBid(), EURUSD)));
	}

	/** Click trade on: the units are checked before anything is sent; Buy sends 5101 and shows the result, or the requote. */
	@Test
	void clickTradeBuyAndSell() throws Exception {
		showPairs();
		PricePairs pairs = eurusdPairs();
		PricePairsBottomPanel bottom = pairs.pairsBottomPanel;
		// invokeAndWait, so click trade and the 100-point gap are set before trades are counted
		// and buttons clicked.
		SwingUtilities.invokeAndWait(() -> {
			if (!bottom.clickTradeBox.isSelected()) bottom.clickTradeBox.doClick();
			// allowed slippage 100 points: the walk between quote and fill must not requote here
			((javax.swing.JCheckBox) bottom.getPriceMoveGap().getLabelComponent()).setSelected(true);
			((JSpinner) bottom.getPriceMoveGap().getInputComponent()).setValue(100);
		});
		int trades = AccountCache.getInstance().getTrades().length;

		// "0" lies below the 0.1 minimum and "20.1" above the 20 maximum; each must bring a
		// message box and send nothing.
		for (String lots : new String[] { "0", "20.1" }) {
			// invokeLater, since the click opens a modal box that holds the event thread; the test
			// thread must stay free to close it.
			SwingUtilities.invokeLater(() -> {
				((JSpinner.NumberEditor) bottom.tradeUnitSpinner.getEditor()).getTextField().setText(lots);
				button(pairs, true).doClick();
			});
			takeDialog(JOptionPane.class);
		}
		assertEquals(trades, AccountCache.getInstance().getTrades().length, "refused lots must not be sent");

		// 0.3 lies inside 0.1..20, so this buy is sent.
		SwingUtilities.invokeAndWait(() -> ((JSpinner.NumberEditor) bottom.tradeUnitSpinner.getEditor()).getTextField().setText("0.3"));
		SwingUtilities.invokeLater(() -> button(pairs, true).doClick());
		TradeResultPanel bought = (TradeResultPanel) takeDialog(TradeResultPanel.class);
		assertNotNull(bought);
		// The trade cache is polled because it can grow after the result dialog shows.
		waitFor(() -> AccountCache.getInstance().getTrades().length == trades + 1);
		List<String> shown = new ArrayList<>(); // the lots and the price the order was filled at
		for (JLabel l : find(bought, JLabel.class)) shown.add(l.getText());
		// The result must show the lots and the open price of one of the account's trades.
		assertTrue(shown.contains("0.3") && Arrays.stream(AccountCache.getInstance().getTrades())
				.anyMatch(t -> shown.contains(DecimalUtil.formatPrice(t.getOpenPrice(), EURUSD))), shown.toString());
		// The sell's result dialog is only closed, not checked.
		SwingUtilities.invokeLater(() -> button(pairs, false).doClick());
		takeDialog(TradeResultPanel.class);

		// the price moved: the client's quote is 200 points off and no slippage is allowed -> requote, nothing traded
		SwingUtilities.invokeAndWait(() -> ((JSpinner) bottom.getPriceMoveGap().getInputComponent()).setValue(0));
		JOptionPane requote = null;
		int before = 0;
		// Up to five tries.
		for (int attempt = 0; requote == null && attempt < 5; attempt++) { // a quote pushed between staling and sending makes the price right again
			waitFor(() -> button(pairs, true).isEnabled());
			before = AccountCache.getInstance().getTrades().length;
			SwingUtilities.invokeLater(() -> {
				// Both sides drop by 0.002, the 200 points named above, and the buy is clicked in
				// the same event-thread task as the staling.
				QuoteData stale = InstrumentRegistry.getInstance().getQuote(EURUSD).clone();
				stale.setAsk(stale.getAsk() - 0.002f);
				stale.setBid(stale.getBid() - 0.002f);
				InstrumentRegistry.getInstance().updateQuote(stale);
				button(pairs, true).doClick();
			});
			// A TradeResultPanel means the order was filled, so the attempt is repeated.
			Component answer = takeDialog(JOptionPane.class, TradeResultPanel.class);
			if (answer instanceof JOptionPane) requote = (JOptionPane) answer;
		}
		assertNotNull(requote);
		assertEquals(JOptionPane.WARNING_MESSAGE, requote.getMessageType());
		// The pause lets a late fill reach the cache before the count is compared.
		Thread.sleep(300);
		assertEquals(before, AccountCache.getInstance().getTrades().length);
	}

	/** Rules: the buy side shows the ask with the account's spread, the sell side the bid; up/down flash colours. */
	@Test
	void spreadAndFlashRules() throws Exception {
		// The button stands alone, outside any frame; the flash task is run by hand on it.
		PricePairsButton buy = new PricePairsButton(EURUSD, true);
		QuoteData q = InstrumentRegistry.getInstance().getQuote(EURUSD).clone();
		QuoteData up = q.clone();
		up.setAsk(q.getAsk() + 0.0005f);
		up.setBid(q.getBid() + 0.0005f);
		// Run on the event thread because it changes the button's labels.
		SwingUtilities.invokeAndWait(() -> new PriceFlashTask(buy, q, up).run());
		assertEquals(DecimalUtil.formatPrice(PriceCalculator.adjustAsk(up.getAsk(), 2001, EURUSD), EURUSD), buy.priceLabel.getText());
		assertEquals(ClientColor.QuoteRise_Fg, buy.priceLabel.getForeground());
		assertEquals(buy.quoteRiseIcon, buy.trendIconLabel.getIcon());

		SwingUtilities.invokeAndWait(() -> new PriceFlashTask(buy, up, q).run());
		assertEquals(ClientColor.QuoteFall_Fg, buy.priceLabel.getForeground());
		// getTrend gives 0 for no change, 1 for a rise and -1 for a fall.
		assertEquals(0, PriceFlashTask.getTrend(true, q, q));
		assertEquals(1, PriceFlashTask.getTrend(false, q, up));
		assertEquals(-1, PriceFlashTask.getTrend(false, up, q));
		assertEquals(q.getBid(), PriceFlashTask.getButtonPrice(false, q), 1e-9);
		assertTrue(PriceFlashTask.getButtonPrice(true, q) > q.getAsk(), "account 2001 adds one point of spread to the ask");
	}
}
