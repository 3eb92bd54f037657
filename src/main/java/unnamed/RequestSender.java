package unnamed;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import jedi.v7.CSTS.comm.KickOutNode;
import jedi.v7.CSTS.comm.QuoteRequest;
import jedi.v7.CSTS.comm.VolumnRequest;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.quote.common.QuoteSizeData;
import jedi.v7.trade.comm.infor.Info_TRADESERV1010;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * The one channel to the server: one TCP connection with Java serialization. send() blocks until the
 * answer with the request's _HashID arrives; a reader thread matches answers and hands pushes, quotes, volumes,
 * kick-outs and heartbeat echoes on, in order, on one push thread. Every object read gets a number, so that an answer's
 * account snapshot can be told older than a push 1010 read after it.
 */
public final class RequestSender {
	private static final RequestSender instance = new RequestSender();
	/**
	 * Deserialization allowlist: "!*" rejects every other class. A pushed type outside these
	 * packages fails the read, and the connection is treated as lost.
	 */
	private static final ObjectInputFilter FILTER = ObjectInputFilter.Config.createFilter(
			"jedi.v7.**;allone.**;java.lang.*;java.util.*;java.math.*;sun.util.calendar.ZoneInfo;!*");
	/**
	 * Bounds the connect, the login reply and each send()'s wait.
	 */
	private static final long TIMEOUT = 30000L;
	private static final long HEARTBEAT = 10000L;
	/**
	 * Keyed by the push's simple class name. A push of any unlisted class is ignored by dispatch.
	 */
	private static final HashMap handlers = new HashMap();
	static {
		handlers.put("Info_TRADESERV1003", new MoneyAccountHandler());
		handlers.put("Info_TRADESERV1004", new AttributeChangeHandler());
		handlers.put("Info_TRADESERV1005", new AccountConfigChangeHandler());
		handlers.put("Info_TRADESERV1006", new TradeDayChangeHandler());
		handlers.put("Info_TRADESERV1007", new MarketOrderSentHandler());
		handlers.put("Info_TRADESERV1008", new AccountRemoveHandler());
		handlers.put("Info_TRADESERV1010", new AccountFullUpdateHandler());
		handlers.put("Info_TRADESERV1011", new AccountDataRefreshHandler());
		handlers.put("Info_TRADESERV1012", new Order4CFDUpdateHandler());
		handlers.put("Info_TRADESERV1013", new MarginCallHandler());
		handlers.put("Info_TRADESERV1014", new MessageReceiveHandler());
		handlers.put("Info_TRADESERV1015", new PriceWarningHandler());
		handlers.put("Info_TRADESERV1016", new ClosedInstrumentHandler());
		handlers.put("Info_TRADESERV1018", new DeliveryOrderHandler());
		handlers.put("Info_TRADESERV1019", new DeliveryOrderHisHandler());
		handlers.put("Info_TRADESERV3001", new MerchandiseChangeHandler());
		handlers.put("INFO_BankServ2010", new DwCompleteHandler());
	}

	private final ConcurrentHashMap<String, CompletableFuture<OPFather>> waiting = new ConcurrentHashMap<>();
	private final AtomicLong unanswered = new AtomicLong();
	private final AtomicLong received = new AtomicLong();
	private final ConcurrentHashMap<String, Long> answerNumbers = new ConcurrentHashMap<>();
	private final ConcurrentHashMap<Long, Long> snapshotNumbers = new ConcurrentHashMap<>();
	private final ThreadLocal<Long> lastAnswer = new ThreadLocal<>();
	private volatile Socket socket;
	private volatile ObjectOutputStream out;
	private volatile boolean lost = true;
	private ExecutorService pushes;
	private UserLogin user;

	private RequestSender() {}

	public static RequestSender getInstance() {
		return instance;
	}

	/** Connects and logs in; answers the server's code (0 ok, -2 wrong password, -1 unknown user). */
	final synchronized int open(InetSocketAddress address, Proxy proxy, UserLogin login) throws IOException {
		// Drops a previous connection without posting NAME_ON_NET_LOST.
		close();
		Socket s = new Socket(proxy == null ? Proxy.NO_PROXY : proxy);
		try {
			s.connect(address, (int) TIMEOUT);
			s.setSoTimeout((int) TIMEOUT);
			ObjectOutputStream o = new ObjectOutputStream(s.getOutputStream());
			// The stream header must reach the server before ObjectInputStream's constructor
			// blocks reading the server's header; otherwise both ends could wait.
			o.flush();
			ObjectInputStream in = new ObjectInputStream(s.getInputStream());
			in.setObjectInputFilter(FILTER);
			o.writeObject(login);
			// Clears the stream's back-reference table, so a later write of a changed object sends
			// its current state.
			o.reset();
			o.flush();
			// The first reply is an Integer code. On failure the socket is closed and nothing is
			// kept.
			int code = ((Integer) in.readObject()).intValue();
			if (code != 0) {
				s.close();
				return code;
			}
			user = (UserLogin) in.readObject();
			// No read timeout once logged in: the reader waits between pushes, and heartbeats
			// track the link.
			s.setSoTimeout(0);
			socket = s;
			out = o;
			lost = false;
			unanswered.set(0);
			// One thread, so pushes are handled in the order they were read.
			pushes = Executors.newSingleThreadExecutor(r -> daemon(r, "RequestSender-push"));
			daemon(() -> read(s, in), "RequestSender-reader").start();
			daemon(() -> beat(s), "RequestSender-heartbeat").start();
			return 0;
		} catch (ClassNotFoundException | ClassCastException e) {
			s.close();
			throw new IOException(e);
		} catch (IOException e) {
			s.close();
			throw e;
		}
	}

	/** The user record the server sent after the last successful login. */
	final synchronized UserLogin getUser() {
		return user;
	}

	final boolean isLost() {
		return lost;
	}

	/** Closes the connection without posting NAME_ON_NET_LOST. */
	final synchronized void close() {
		Socket s = socket;
		socket = null;
		lost = true;
		if (s != null) {
			try {
				s.close();
			} catch (IOException e) {
			}
		}
		failAll();
	}

	public final OPFather send(IPFather request) {
		CompletableFuture<OPFather> answer = new CompletableFuture<>();
		// Registered before writing, so an answer that arrives at once still finds its future.
		waiting.put(request.get_HashID(), answer);
		try {
			if (lost || !write(request)) return failed(request, "ERR_NetLost");
			return answer.get(TIMEOUT, TimeUnit.MILLISECONDS);
		} catch (java.util.concurrent.TimeoutException e) {
			return failed(request, "ERR_Timeout");
		} catch (Exception e) {
			return failed(request, "ERR_NetLost");
		} finally {
			waiting.remove(request.get_HashID());
			// Stores this answer's read number, or null if none arrived, for isSnapshotOutdated on
			// this thread.
			lastAnswer.set(answerNumbers.remove(request.get_HashID()));
		}
	}

	public final void sendSubscription(QuoteRequest request) {
		write(request);
	}

	public final void sendSubscription(VolumnRequest request) {
		write(request);
	}

	private boolean write(Object obj) {
		ObjectOutputStream o = out;
		if (o == null || lost) return false;
		try {
			// Locking the stream keeps send(), subscriptions and heartbeats from interleaving
			// their bytes.
			synchronized (o) {
				o.writeObject(obj);
				o.reset();
				o.flush();
			}
			return true;
		} catch (IOException e) {
			onLost(socket);
			return false;
		}
	}

	private static OPFather failed(IPFather request, String code) {
		OPFather op = new OPFather(request);
		op.setSucceed(false);
		op.setErrCode(code);
		op.setErrMessage(code);
		return op;
	}

	private void failAll() {
		for (Iterator<CompletableFuture<OPFather>> it = waiting.values().iterator(); it.hasNext();)
			it.next().completeExceptionally(new IOException("ERR_NetLost"));
	}

	private void read(Socket s, ObjectInputStream in) {
		ExecutorService queue = pushes;
		try {
			while (true) {
				Object obj = in.readObject();
				// Counts every object read, answers and pushes alike, so their numbers give read
				// order.
				long number = received.incrementAndGet();
				if (obj instanceof OPFather) {
					CompletableFuture<OPFather> f = waiting.get(((OPFather) obj).get_HashID());
					if (f != null) {
						// Recorded before complete(), so the sender's finally block always sees
						// the number.
						answerNumbers.put(((OPFather) obj).get_HashID(), number);
						f.complete((OPFather) obj);
					}
				} else {
					// Recorded on the reader thread, before the push waits in the queue, so the
					// check works even before its handler runs.
					if (obj instanceof Info_TRADESERV1010) snapshotNumbers.put(((Info_TRADESERV1010) obj).getAccountID(), number);
					if (obj instanceof KickOutNode) close(); // before the server's close can look like a lost connection
					queue.execute(() -> dispatch(obj));
				}
			}
		} catch (Exception e) {
			// Queued pushes still run, but new ones are refused.
			queue.shutdown();
			onLost(s);
		}
	}

	/** Whether a push 1010 of the account was read after the answer this thread's last send() got: that answer's snapshot is older. */
	final boolean isSnapshotOutdated(long accountID) {
		Long answer = lastAnswer.get(), push = snapshotNumbers.get(accountID);
		// True only when both numbers exist and the push is later. An answer read as #120 and a
		// push as #125 gives true. A thread that never sent gets false.
		return answer != null && push != null && push > answer;
	}

	/** A push, on the push thread. */
	private void dispatch(Object obj) {
		try {
			if (obj instanceof InforFather) {
				InfoHandler h = (InfoHandler) handlers.get(obj.getClass().getSimpleName());
				if (h != null) h.handle((InforFather) obj);
			} else if (obj instanceof QuoteData) {
				InstrumentRegistry.getInstance().updateQuote((QuoteData) obj);
				APIDataChangeListenerProxy.getInstance().onNewQuote((QuoteData) obj);
			} else if (obj instanceof QuoteSizeData) {
				QuoteSizeData v = (QuoteSizeData) obj;
				APIDataChangeListenerProxy.getInstance().onNewBidVolumn(v.getInstrument(), v.getBidVolume());
				APIDataChangeListenerProxy.getInstance().onNewAskVolumn(v.getInstrument(), v.getAskVolume());
			} else if (obj instanceof SimpleNewsNode) {
				APIDataChangeListenerProxy.getInstance().onSimpleNews((SimpleNewsNode) obj);
			} else if (obj instanceof KickOutNode) {
				if (DocContext.getAccountListener() != null) DocContext.getAccountListener().onKickOut((KickOutNode) obj);
			} else if (obj instanceof Long[]) {
				Long[] echo = (Long[]) obj;
				// Beats sent but not yet echoed. Latency is now minus echo[0]: a beat sent at 1000
				// and echoed at 1045 gives 45 ms.
				unanswered.decrementAndGet();
				StationEventService.getInstance().dispatch(new StationEvent("NAME_PING", new PingInfo(unanswered.get(),
						echo[1].longValue(), System.currentTimeMillis() - echo[0].longValue())));
			}
		} catch (Exception e) {
			// Printed and dropped, so one failing handler does not stop later pushes.
			e.printStackTrace();
		}
	}

	private void beat(Socket s) {
		// Ends once this socket is replaced or lost. The count rises before each write, every
		// HEARTBEAT ms.
		while (socket == s && !lost) {
			unanswered.incrementAndGet();
			write(Long.valueOf(System.currentTimeMillis()));
			try {
				Thread.sleep(HEARTBEAT);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** The connection of socket s failed: every waiting and later send fails, and NAME_ON_NET_LOST is posted once. */
	private void onLost(Socket s) {
		synchronized (this) {
			// Only the first failure of the current socket goes on. Repeated or stale calls return
			// here.
			if (socket != s || s == null) return;
			close();
		}
		// Posted outside the lock, so listeners may call back into this sender.
		EventBus.getInstance().post(new NotifyEvent("NAME_ON_NET_LOST"));
		if (DocContext.getAccountListener() != null) DocContext.getAccountListener().onDisconnect();
		ClientSession.retry();
	}

	private static Thread daemon(Runnable r, String name) {
		Thread t = new Thread(r, name);
		t.setDaemon(true);
		return t;
	}
}
