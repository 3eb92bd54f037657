package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/** The client's session, data loading and quote push against the stand-in server started in the test. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ClientSessionTest {
	@BeforeAll
	static void startServer() throws Exception {
		int port;
		try (ServerSocket probe = new ServerSocket(0)) {
			port = probe.getLocalPort();
		}
		String[] args = { String.valueOf(port) };
		Thread server = new Thread(() -> {
			try {
				standin.StandInServer.main(args);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		server.setDaemon(true);
		server.start();
		for (int i = 0; i < 100; i++) { // main may serve on its own thread or return after starting
			try (Socket s = new Socket("127.0.0.1", port)) {
				break;
			} catch (IOException e) {
				Thread.sleep(100);
			}
		}
		System.setProperty("jedi.server", "127.0.0.1:" + port);
	}

	@Test
	@Order(1)
	void wrongPasswordGivesMinus2() {
		assertEquals(-2, ClientSession.getInstance().login("demo", "wrong", null));
		assertTrue(ClientSession.getInstance().isClosed());
	}

	@Test
	@Order(2)
	void loginLoadsAccountsInstrumentsAndQuotes() throws Exception {
		assertEquals(0, ClientSession.getInstance().login("demo", "demo123", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.SIMPLIFIED_CHINESE, new String[0], false));
		assertTrue(AccountCache.getInstance().getAccountStores().length > 0);
		Instrument[] instruments = InstrumentRegistry.getInstance().getInstruments();
		assertTrue(instruments.length > 0);
		String name = instruments[0].getInstrument();
		for (int i = 0; i < 50 && InstrumentRegistry.getInstance().getQuote(name) == null; i++) Thread.sleep(100);
		assertNotNull(InstrumentRegistry.getInstance().getQuote(name));
	}

	@Test
	@Order(3)
	void pushedQuotesReachTheListeners() throws Exception {
		ArrayBlockingQueue<QuoteData> got = new ArrayBlockingQueue<>(100);
		TradeEventListener listener = (TradeEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { TradeEventListener.class }, (p, m, args) -> {
					if (m.getName().equals("onNewQuote")) got.offer((QuoteData) args[0]);
					return null;
				});
		APIDataChangeListenerProxy.getInstance().addListener(listener);
		TradeApi.getInstance().subscribeQuotes(new HashSet(), false);
		QuoteData q = got.poll(10, TimeUnit.SECONDS);
		assertNotNull(q);
		assertNotNull(InstrumentRegistry.getInstance().getInstrument(q.getInstrument()));
	}

	@Test
	@Order(4)
	void chartDataReturnsBars() {
		String name = InstrumentRegistry.getInstance().getInstruments()[0].getInstrument();
		ArrayList bars = TradeApi.getChartData(name, 301);
		assertNotNull(bars);
		assertFalse(bars.isEmpty());
	}
}
