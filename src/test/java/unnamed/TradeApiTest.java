package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/** Trading through the client's TradeApi against the stand-in server started in the test (user trader2, account 2001). */
class TradeApiTest {
	private static final long ACCOUNT = 2001;
	private static final String EURUSD = "EUR/USD";
	/**
	 * Shared by every test. Events of one test can still be queued for another, so callers of
	 * await retry on a mismatch. offer drops events once 1000 are waiting.
	 */
	private static final ArrayBlockingQueue<Object[]> events = new ArrayBlockingQueue<>(1000);

	@BeforeAll
	static void startServerAndLogIn() throws Exception {
		StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("trader2", "trader456", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.SIMPLIFIED_CHINESE, new String[0], false));
		APIDataChangeListenerProxy.getInstance().addListener((TradeEventListener) Proxy.newProxyInstance(TradeApiTest.class.getClassLoader(),
				new Class[] { TradeEventListener.class }, (p, m, a) -> {
					if (m.getName().equals("equals")) return p == a[0]; // the listener list compares listeners
					// Records the method name and its first argument, or null for calls without
					// arguments.
					if (m.getName().startsWith("on")) events.offer(new Object[] { m.getName(), a == null || a.length == 0 ? null : a[0] });
					return null;
				}));
		TradeApi.getInstance().subscribeQuotes(new HashSet(), false);
		// After 5 s without an EUR/USD quote, quote() stays null and ask() throws.
		for (int i = 0; i < 50 && InstrumentRegistry.getInstance().getQuote(EURUSD) == null; i++) Thread.sleep(100);
	}

	@AfterAll
	static void logOut() {
		ClientSession.getInstance().close();
	}

	private static QuoteData quote() {
		return InstrumentRegistry.getInstance().getQuote(EURUSD);
	}

	private static double ask() {
		// The raw ask plus this account's spread, the price a buy is checked against.
		return PriceCalculator.addSpread(quote().getAsk(), ACCOUNT, EURUSD);
	}

	private static MoneyAccount money() {
		// All checks read the first money account only.
		return AccountCache.getInstance().getAccountStore(ACCOUNT).getMoneyAccounts()[0];
	}

	private static TTrade4CFD trade(long ticket) {
		return AccountCache.getInstance().getTrade(ticket);
	}

	/** Buys at the current price with room for the walk; answers the new ticket. */
	private static long buy(double lots) {
		OrderResult r = TradeApi.submitOrder(TradeApi.placeMarketOrder(ACCOUNT, EURUSD, true, lots, ask(), 50, true, new long[0], 0, 0, false));
		assertEquals(0, r.getStatus(), r.getErrorCode() + " " + r.getErrMessage());
		// Takes the highest ticket as the new one, which holds only while tickets grow.
		long ticket = 0;
		for (TTrade4CFD t : AccountCache.getInstance().getTrades())
			ticket = Math.max(ticket, t.getTicket());
		return ticket;
	}

	/** Waits for a listener call by name; answers its first argument. */
	private static Object await(String name) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// A 10 s deadline, polled in 100 ms steps. Events with other names are taken off the queue
		// and lost.
		for (Object[] e; System.currentTimeMillis() < end;)
			if ((e = events.poll(100, TimeUnit.MILLISECONDS)) != null && e[0].equals(name)) return e[1];
		return null;
	}

	@Test
	void marketOrderOpensAPositionAndChargesTheMoneyAccount() {
		double commission = money().getCommision();
		long ticket = buy(1);
		TTrade4CFD t = trade(ticket);
		assertNotNull(t);
		assertEquals(1, t.getBuySell());
		assertEquals(1.0, t.getLots(), 1e-9);
		// One lot is charged 5 as commission, so commission falls by exactly 5.0.
		assertEquals(-5.0, money().getCommision() - commission, 1e-6);
	}

	@Test
	void aMovedPriceIsRequoted() {
		// A price 0.01 below the ask with only 5 points allowed must come back as a requote
		// (status 1) with another price.
		double seen = ask() - 0.01;
		OrderResult r = TradeApi.submitOrder(TradeApi.placeMarketOrder(ACCOUNT, EURUSD, true, 1, seen, 5, true, new long[0], 0, 0, false));
		assertEquals(1, r.getStatus());
		assertNotEquals(seen, r.getNewPrice(), 1e-6);
	}

	@Test
	void closingRealisesProfitAndLoss() {
		long ticket = buy(2);
		double open = trade(ticket).getOpenPrice(), pl = money().getTradePL();
		double bid = quote().getBid();
		OrderResult r = TradeApi.submitOrder(TradeApi.placeBatchCloseOrder(ACCOUNT, EURUSD, false, bid, 50, new long[] { ticket }));
		assertEquals(0, r.getStatus(), r.getErrorCode() + " " + r.getErrMessage());
		assertEquals(null, trade(ticket));
		// The close price is rebuilt from the profit. For example, opening at 1.1000 with 40
		// realised on 2 lots gives 1.1000 + 40 / 200000 = 1.1002.
		double realised = money().getTradePL() - pl, closePrice = open + realised / (2 * 100000);
		assertEquals(bid, closePrice, 0.0006); // closed at the bid of the moment, within the allowed 50 points
		assertNotEquals(0.0, realised);
	}

	@Test
	void aPendingOrderFillsWhenThePriceCrosses() throws Exception {
		double limit = ask() + 0.0010; // a buy limit above the market: reached on the next tick
		OrderReport r = TradeApi.placeLimitStopOrder(ACCOUNT, EURUSD, true, 1, limit, 0, true, new long[0], null, 0, 0, false);
		assertEquals(0, r.getStatus(), r.getErrorCode() + " " + r.getErrMessage());
		TOrders4CFD order = r.getOrder();
		Object filled = null;
		// Tries up to 5 events of 10 s each. The first argument arrives boxed as a Long, hence
		// Long.valueOf.
		for (int i = 0; i < 5 && !Long.valueOf(order.getOrderID()).equals(filled); i++) filled = await("onOrderTrade");
		assertEquals(order.getOrderID(), filled);
		// A filled order leaves the order cache.
		assertEquals(null, AccountCache.getInstance().getOrder(order.getOrderID()));
	}

	@Test
	void aReachedPriceWarningIsPushed() throws Exception {
		PriceWarning added = TradeApi.addPriceWarning(ACCOUNT, EURUSD, quote().getBid() - 0.01, 1, 1); // bid at or above: reached now
		assertNotNull(added.getGuid());
		Object reached = null;
		// Skips reached warnings left over from other tests until this guid appears.
		for (int i = 0; i < 5 && !(reached instanceof PriceWarning && ((PriceWarning) reached).getGuid().equals(added.getGuid())); i++)
			reached = await("onPriceWarningReached");
		assertEquals(1, ((PriceWarning) reached).getIsPriceReach());
	}

	@Test
	void aWrongOldPasswordIsRefused() {
		// A wrong old password gives -1.
		assertEquals(-1, TradeApi.changePassword("not-the-password", "new-password"));
	}
}
