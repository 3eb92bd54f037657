package jedi.v7.P1.client.frame.toolbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.util.HashSet;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.config.AccountStatusItem;
import jedi.v7.comm.datastruct.DB.AccountCapitalStatus;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;
import unnamed.BankService;
import unnamed.ClientSession;
import unnamed.OrderResult;
import unnamed.PriceCalculator;
import unnamed.StandIn;
import unnamed.TradeApi;

/** The status bar's account line against the stand-in server (user trader2, account 2001). */
class AccountInfoBarTest {
	private static final long ACCOUNT = 2001;
	private static final String XAU = "XAU/USD";
	private static final String JPY = "USD/JPY";

	@BeforeAll
	static void logIn() throws Exception {
		StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("trader2", "trader456", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.SIMPLIFIED_CHINESE, new String[0], false));
		TradeApi.getInstance().subscribeQuotes(new HashSet(), false);
		// Up to 100 × 100 ms = 10 s for both quotes; the loop ends without failing if they never
		// come.
		for (int i = 0; i < 100 && (InstrumentRegistry.getInstance().getQuote(XAU) == null || InstrumentRegistry.getInstance().getQuote(JPY) == null); i++) Thread.sleep(100);
	}

	@AfterAll
	static void logOut() {
		ClientSession.getInstance().close();
	}

	@Test
	void balanceMarginAndFreeMarginFollowThePrices() throws Exception {
		// Priced at the ask with the account's spread added.
		double ask = PriceCalculator.adjustAskPrice(InstrumentRegistry.getInstance().getQuote(XAU).getAsk(), ACCOUNT, XAU);
		OrderResult r = TradeApi.submitOrder(TradeApi.placeMarketOrder(ACCOUNT, XAU, true, 5, ask, 100, true, new long[0], 0, 0, false));
		// A non-zero status fails with the error code as the message.
		assertEquals(0, r.getStatus(), r.getErrorCode());
		AccountInfoBar bar = showBar();
		String balance = value(bar, "totalBalance"), margin = value(bar, "usedMargin"), free = value(bar, "totalUsableMargin");
		// The bar must show figures, not "---".
		assertNotEquals("---", balance);
		assertNotEquals("---", margin);
		String equity = value(bar, "totalEquity");
		// Up to 20 s for a price move to change both equity and free margin.
		long end = System.currentTimeMillis() + 20000;
		while (value(bar, "totalEquity").equals(equity) || value(bar, "totalUsableMargin").equals(free)) {
			assertTrue(System.currentTimeMillis() < end, "equity and free margin stay at " + equity + " / " + free);
			Thread.sleep(200);
		}
		assertEquals(balance, value(bar, "totalBalance")); // the balance moves only with closed trades
	}

	@Test
	void aUsdJpyPositionShowsInTheAccountsCurrency() throws Exception {
		double ask = PriceCalculator.adjustAskPrice(InstrumentRegistry.getInstance().getQuote(JPY).getAsk(), ACCOUNT, JPY);
		OrderResult r = TradeApi.submitOrder(TradeApi.placeMarketOrder(ACCOUNT, JPY, true, 1, ask, 100, true, new long[0], 0, 0, false));
		assertEquals(0, r.getStatus(), r.getErrorCode());
		AccountInfoBar bar = showBar();
		assertNotEquals("---", value(bar, "usedMargin")); // the JPY position's margin, converted into USD
		assertNotEquals("---", value(bar, "floatPL"));
	}

	@Test
	void theRiskRatioReadsTheFiguresTheBarWasGiven() throws Exception {
		double ask = PriceCalculator.adjustAskPrice(InstrumentRegistry.getInstance().getQuote(XAU).getAsk(), ACCOUNT, XAU);
		assertEquals(0, TradeApi.submitOrder(TradeApi.placeMarketOrder(ACCOUNT, XAU, true, 1, ask, 100, true, new long[0], 0, 0, false)).getStatus());
		AccountStore store = AccountCache.getInstance().getAccountStore(ACCOUNT);
		// Up to 50 × 100 ms for used margin and a valid risk ratio.
		for (int i = 0; i < 50 && !(store.getC_openMarginUsed() > 0 && AccountStatusItem.create(ACCOUNT).isRiskValid()); i++) Thread.sleep(100);
		AccountStatusItem item = AccountStatusItem.create(ACCOUNT);
		assertTrue(item.isRiskValid());
		AccountCapitalStatus status = store.getC_accountCapitalStatus();
		store.setC_accountCapitalStatus(null); // as the margin calculation does while it recalculates (AccountMarginCalc)
		// The finally puts the status back so the later tests see the store as it was.
		try {
			// The item was created before the status was cleared, so it must read the figures it
			// holds.
			assertNotEquals("N/A", item.getValueText("riskRatio"));
		} finally {
			store.setC_accountCapitalStatus(status);
		}
	}

	@Test
	void theBarFollowsABankDeposit() throws Exception {
		AccountInfoBar bar = showBar();
		String balance = value(bar, "totalBalance");
		assertTrue(BankService.bindBankCard(0, "CCB", "trader2", "trader456", ACCOUNT, 1, "110101199001011234", "6222000011112222", "Second Trader",
				"1", "CCB Beijing", "CCB", null).isSucceed());
		assertTrue(BankService.deposit(0, "CCB", "trader2", "trader456", ACCOUNT, 1000, "", null).isSucceed());
		// Up to 5 s for the deposit to reach the bar.
		for (int i = 0; i < 50 && value(bar, "totalBalance").equals(balance); i++) Thread.sleep(100);
		assertNotEquals(balance, value(bar, "totalBalance"));
	}

	/** a new account bar in a window, after its first refreshes */
	private static AccountInfoBar showBar() throws Exception {
		// The array carries the bar out of the lambda.
		AccountInfoBar[] bar = new AccountInfoBar[1];
		SwingUtilities.invokeAndWait(() -> {
			bar[0] = new AccountInfoBar();
			JFrame frame = new JFrame();
			frame.add(bar[0]);
			frame.pack();
			frame.setVisible(true);
		});
		// 1.5 s lets the bar do its first refreshes.
		Thread.sleep(1500);
		return bar[0];
	}

	/** the text of the value label beside the field's key label */
	private static String value(AccountInfoBar bar, String field) throws Exception {
		// A key label reads the field's label plus ":", and its value is the next component.
		String key = AccountStatusItem.getLabel(field) + ":";
		String[] text = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			Component[] c = bar.getComponents();
			// i + 1 < c.length, so a last component is never taken as a key without a neighbour.
			for (int i = 0; i + 1 < c.length; i++)
				if (c[i] instanceof JLabel && key.equals(((JLabel) c[i]).getText())) text[0] = ((JLabel) c[i + 1]).getText();
		});
		// Null when no label matches.
		return text[0];
	}
}
