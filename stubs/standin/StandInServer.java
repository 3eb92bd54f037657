// Stand-in for the product's trade, quote, quote-history and control servers that the client reaches through
// unnamed.RequestSender: java -cp target/classes standin.StandInServer [port]
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.quote.common.QuoteSizeData;

/**
 * Listens on the loopback address, logs each client in, answers each request through the handler registered
 * for its class and pushes quotes and volumes to the sessions that subscribed to them every QuoteEngine.TICK ms.
 */
public final class StandInServer {
	private static final ObjectInputFilter FILTER = ObjectInputFilter.Config.createFilter(
			"jedi.v7.**;allone.**;java.lang.*;java.util.*;java.math.*;sun.util.calendar.ZoneInfo;!*");

	/** Answers one request of a session; a null answer or an exception becomes a failed OPFather. */
	interface Handler<T extends IPFather> {
		OPFather handle(Session session, T request) throws Exception;
	}

	final Store store;
	final QuoteEngine quotes;
	private final HashMap<Class<?>, Handler<IPFather>> handlers = new HashMap<>();
	private final CopyOnWriteArrayList<Session> sessions = new CopyOnWriteArrayList<>();

	StandInServer(Store store) {
		this.store = store;
		this.quotes = new QuoteEngine(store);
		Handlers.register(this);
		BankHandlers.register(this);
		EbankHandlers.register(this);
	}

	/** Starts the server on the port given (default: the seed's) and serves until the process ends. */
	public static void main(String[] args) throws Exception {
		Store store;
		try (InputStream in = StandInServer.class.getResourceAsStream("seed.properties")) {
			store = new Store(in);
		}
		StandInServer server = new StandInServer(store);
		int port = args.length > 0 ? Integer.parseInt(args[0]) : store.port;
		RegisterService.start(store, port + 1);
		server.serve(port);
	}

	@SuppressWarnings("unchecked")
	<T extends IPFather> void on(Class<T> type, Handler<T> handler) {
		handlers.put(type, (Handler<IPFather>) handler);
	}

	void serve(int port) throws IOException {
		try (ServerSocket listener = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
			System.out.println("stand-in server listening on " + listener.getLocalSocketAddress());
			daemon(this::pushQuotes, "standin-quotes").start();
			while (true) {
				Socket s = listener.accept();
				daemon(() -> login(s), "standin-login").start();
			}
		}
	}

	/** The login exchange: a UserLogin with aeid and password digest in, an Integer out (0, -1 unknown user, -2 wrong password). */
	private void login(Socket s) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
			out.flush();
			ObjectInputStream in = new ObjectInputStream(s.getInputStream());
			in.setObjectInputFilter(FILTER);
			UserLogin request = (UserLogin) in.readObject();
			UserLogin user = store.users.get(request.getAeid());
			int code = user == null ? -1 : store.passwordDigest(user.getAeid(), 0).equals(request.getPassword()) ? 0 : -2;
			out.writeObject(Integer.valueOf(code));
			out.reset();
			if (code != 0) {
				out.flush();
				s.close();
				return;
			}
			out.writeObject(user);
			out.reset();
			out.flush();
			Session session = new Session(this, user, s, in, out);
			for (Session old : sessions)
				if (old.user.getAeid().equals(user.getAeid())) old.kickOut();
			sessions.add(session);
			session.start();
		} catch (Exception e) {
			try {
				s.close();
			} catch (IOException e2) {
			}
		}
	}

	void remove(Session session) {
		sessions.remove(session);
	}

	OPFather answer(Session session, IPFather request) {
		Handler<IPFather> h = handlers.get(request.getClass());
		OPFather op = null;
		String code = "ERR_Unsupported", message = "the stand-in server does not serve " + request.getClass().getSimpleName();
		try {
			if (h != null) op = h.handle(session, request);
			if (op != null) return op;
			if (h != null) code = "ERR_NotFound";
		} catch (Exception e) {
			code = "ERR_Server";
			message = String.valueOf(e);
		}
		return failed(request, code, message);
	}

	static OPFather failed(IPFather request, String code, String message) {
		OPFather op = new OPFather(request);
		op.setErrCode(code);
		op.setErrMessage(message);
		return op;
	}

	/** Every tick: the new quotes to the sessions subscribed to them, and bid/ask volume for each session's volume instrument. */
	private void pushQuotes() {
		while (true) {
			try {
				Thread.sleep(QuoteEngine.TICK);
				ArrayList<QuoteData> tick = quotes.tick();
				for (Session s : sessions) {
					for (QuoteData q : tick)
						if (s.wantsQuote(q.getInstrument())) s.send(q);
					String v = s.volumeInstrument();
					if (v != null && quotes.has(v)) {
						double[] bidAsk = quotes.volume(v);
						QuoteSizeData size = new QuoteSizeData();
						size.setInstrument(v);
						size.setBidVolume(bidAsk[0]);
						size.setAskVolume(bidAsk[1]);
						s.send(size);
					}
				}
			} catch (InterruptedException e) {
				return;
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	static Thread daemon(Runnable r, String name) {
		Thread t = new Thread(r, name);
		t.setDaemon(true);
		return t;
	}
}
