package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import allone.crypto.PasswordDigest;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5041;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/** The client's session, data loading and quote push against the stand-in server started in the test. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ClientSessionTest {
	@BeforeAll
	static void startServer() throws Exception {
		StandIn.start();
	}

	@AfterAll
	static void logOut() {
		ClientSession.getInstance().close();
	}

	@Test
	@Order(1)
	void wrongPasswordGivesMinus2() {
		// A wrong password gives -2 and leaves the session closed.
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
		// Waits up to 50 × 100 ms = 5 s for the first quote of the first instrument.
		for (int i = 0; i < 50 && InstrumentRegistry.getInstance().getQuote(name) == null; i++) Thread.sleep(100);
		assertNotNull(InstrumentRegistry.getInstance().getQuote(name));
	}

	@Test
	@Order(3)
	void pushedQuotesReachTheListeners() throws Exception {
		ArrayBlockingQueue<QuoteData> got = new ArrayBlockingQueue<>(100);
		TradeEventListener listener = (TradeEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { TradeEventListener.class }, (p, m, args) -> {
					if (m.getName().equals("equals")) return p == args[0]; // the listener list compares listeners
					if (m.getName().equals("onNewQuote")) got.offer((QuoteData) args[0]);
					// Null is a valid return only for void methods. A proxied hashCode or other
					// primitive-returning call would throw NullPointerException.
					return null;
				});
		APIDataChangeListenerProxy.getInstance().addListener(listener);
		// Even with an empty set, the test expects a pushed quote within 10 s.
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

	@Test
	@Order(5)
	void aSecondLoginKicksTheFirstOutWithoutNetLost() throws Exception {
		List<String> seen = Collections.synchronizedList(new ArrayList<>());
		// Both the event bus and the account listener write into one list, so the final check
		// proves that onKickOut came and NAME_ON_NET_LOST did not.
		EventBus.getInstance().addListener(e -> seen.add(e.getName()), "NAME_ON_NET_LOST");
		DocContext.setAccountListener((AccountEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { AccountEventListener.class }, (p, m, args) -> seen.add(m.getName())));
		String[] server = System.getProperty("jedi.server").split(":");
		try (Socket s = new Socket(server[0], Integer.parseInt(server[1]))) {
			ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
			// The stream header must be flushed before opening the input stream. Otherwise both
			// ends block, each waiting to read the other's header.
			out.flush();
			ObjectInputStream in = new ObjectInputStream(s.getInputStream());
			UserLogin login = new UserLogin();
			login.setAeid("demo");
			// The server is sent the digest of the password with the user name, not the plain
			// password.
			login.setPassword(PasswordDigest.digest("demo123", "demo"));
			out.writeObject(login);
			out.flush();
			assertEquals(0, in.readObject());
			// Keeps the second connection open until the first session reports the kick-out,
			// waiting at most 5 s.
			for (int i = 0; i < 50 && !seen.contains("onKickOut"); i++) Thread.sleep(100);
		}
		// Leaves time for a late NAME_ON_NET_LOST to arrive before checking that none did.
		Thread.sleep(300);
		assertEquals(List.of("onKickOut"), seen);
		// After a kick-out the session stays lost, so requests fail instead of reconnecting.
		assertEquals("ERR_NetLost", RequestSender.getInstance().send(new IP_TRADESERV5041()).getErrCode());
	}

	@Test
	@Order(6)
	void aLostConnectionIsRetriedUntilTheServerAnswers() throws Exception {
		String[] server = System.getProperty("jedi.server").split(":");
		List<Socket> relayed = Collections.synchronizedList(new ArrayList<>());
		ServerSocket relay = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Relay.start(() -> {
			while (true) {
				// Each client connection gets its own server connection. Both are kept so the test
				// can cut them all at once.
				Socket c = relay.accept(), s = new Socket(server[0], Integer.parseInt(server[1]));
				relayed.add(c);
				relayed.add(s);
				pipe(c, s);
				pipe(s, c);
			}
		});
		// Must be set before the login below, or the client bypasses the relay.
		System.setProperty("jedi.server", "127.0.0.1:" + relay.getLocalPort());
		List<String> seen = Collections.synchronizedList(new ArrayList<>());
		EventBus.getInstance().addListener(e -> seen.add(e.getName()), "NAME_ON_DO_RECONNECT");
		assertEquals(0, ClientSession.getInstance().login("demo", "demo123", null));
		// Iterating a synchronizedList requires holding its lock.
		synchronized (relayed) {
			for (Socket s : relayed) s.close(); // the network goes away
			relayed.clear();
		}
		// Waits up to 300 × 100 ms = 30 s for the reconnect event and a connection that is no
		// longer lost.
		for (int i = 0; i < 300 && (seen.isEmpty() || RequestSender.getInstance().isLost()); i++) Thread.sleep(100);
		assertEquals(List.of("NAME_ON_DO_RECONNECT"), seen);
		assertFalse(RequestSender.getInstance().isLost());
	}

	/**
	 * Copies one direction. When the source ends, closing the target passes the close on to the
	 * other side.
	 */
	private static void pipe(Socket from, Socket to) {
		Relay.start(() -> {
			try {
				from.getInputStream().transferTo(to.getOutputStream());
			} finally {
				to.close();
			}
		});
	}

	/**
	 * A Runnable that may throw IOException. Such an exception just ends its daemon thread, which
	 * never keeps the JVM alive.
	 */
	private interface Relay {
		void run() throws IOException;

		static void start(Relay body) {
			Thread t = new Thread(() -> {
				try {
					body.run();
				} catch (IOException e) {
				}
			});
			t.setDaemon(true);
			t.start();
		}
	}
}
