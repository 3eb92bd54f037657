package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Locale;

import allone.crypto.PasswordDigest;
import jedi.v7.comm.datastruct.DB.UserLogin;

/**
 * The logged-in session: logs in over RequestSender, loads the data (loadConfig -> DocInitializer.initDoc),
 * posts the connection events StationEventHandler listens for and starts the account rescans (StoreFlushThread).
 */
public final class ClientSession {
	/** login()'s answer when the server cannot be reached (the server's own codes: 0 ok, -1 unknown user, -2 wrong password). */
	public static final int LOGIN_UNREACHABLE = -3;
	private static final ClientSession instance = new ClientSession();

	private String aeid;
	private String password;
	private Proxy proxy;
	private UserLogin user;
	/**
	 * Volatile because the retry thread reads it without the lock. It stays true until the first
	 * successful login.
	 */
	private volatile boolean closed = true;
	private StoreFlushThread flusher;
	/**
	 * Guarded by the class lock taken in retry(). At most one live retry thread exists.
	 */
	private static Thread retrier;

	private ClientSession() {}

	public static ClientSession getInstance() {
		return instance;
	}

	/** Connects and logs in as aeid; answers the server's code, or LOGIN_UNREACHABLE. */
	public final synchronized int login(String aeid, String password, Proxy proxy) {
		// Stored before connecting, so getAeid() and resume() see this aeid even when the login
		// fails.
		this.aeid = aeid;
		this.password = password;
		this.proxy = proxy;
		UserLogin request = new UserLogin();
		request.setAeid(aeid);
		// The server gets a digest of the password keyed with aeid. The plain value is kept for
		// resume().
		request.setPassword(PasswordDigest.digest(password, aeid));
		int code;
		try {
			// open() first closes any earlier connection and fails the sends waiting on it.
			code = RequestSender.getInstance().open(serverAddress(), proxy, request);
		} catch (IOException e) {
			e.printStackTrace();
			return LOGIN_UNREACHABLE;
		}
		if (code == 0) {
			user = RequestSender.getInstance().getUser();
			closed = false;
			// On a re-login the data is already loaded, so announce now. On the first login,
			// loadConfig announces after initDoc succeeds.
			if (SystemStatus.isInitialized()) connected();
		}
		return code;
	}

	/** Loads the session's data; the first successful load also announces the connection. */
	public final boolean loadConfig(Locale locale, String[] clientConfigKeys, boolean isLoadDeliveryMode) {
		// Read before loading, so only the load that finds nothing initialized posts
		// NAME_ON_CONNECTED. A failed load posts nothing.
		boolean first = !SystemStatus.isInitialized();
		if (!DocInitializer.getInstance().initDoc(locale, clientConfigKeys, isLoadDeliveryMode)) return false;
		SystemStatus.setLoaded(true);
		if (first) connected();
		return true;
	}

	/**
	 * Starts the rescan thread at most once per connection, because close() clears it.
	 * NAME_ON_CONNECTED is posted on every call.
	 */
	private synchronized void connected() {
		if (flusher == null) {
			flusher = new StoreFlushThread();
			flusher.setDaemon(true);
			flusher.start();
		}
		EventBus.getInstance().post(new NotifyEvent("NAME_ON_CONNECTED"));
	}

	public final synchronized void close() {
		closed = true;
		RequestSender.getInstance().close();
		if (flusher != null) flusher.destroy();
		flusher = null;
	}

	public final boolean isClosed() {
		return closed;
	}

	public final synchronized void setPassword(String password) {
		this.password = password;
	}

	public final synchronized String getPassword() {
		return password;
	}

	/** Logs in again with the stored aeid and password (after a wrong password or a lost connection). */
	private int resume() {
		String a, p;
		synchronized (this) {
			a = aeid;
			p = password;
		}
		int code = login(a, p, proxy);
		if (code == LOGIN_UNREACHABLE) {
			EventBus.getInstance().post(new NotifyEvent("NAME_ON_NET_LOST"));
		} else if (code != 0) {
			EventBus.getInstance().post(new NotifyEvent("NAME_ON_LOGIN_RESULT", Integer.valueOf(code), true, ""));
		} else if (DocContext.getAccountListener() != null) {
			DocContext.getAccountListener().onReconnect();
		}
		return code;
	}

	/** After a lost connection: logs in again every RefreshConfig.getRetryInterval() seconds (NAME_ON_DO_RECONNECT) while the server can't be reached. */
	static synchronized void retry() {
		// A second call while a retry thread runs does nothing.
		if (retrier != null && retrier.isAlive()) return;
		retrier = new Thread(() -> {
			int code = LOGIN_UNREACHABLE;
			// Stops once a login answers anything but unreachable (a wrong password is reported by
			// resume), or the session closes, or the connection is back.
			while (code == LOGIN_UNREACHABLE && !instance.closed && RequestSender.getInstance().isLost()) {
				try {
					// Seconds to ms: an interval of 5 sleeps 5000 ms. The first attempt comes
					// after one interval.
					Thread.sleep(RefreshConfig.getRetryInterval() * 1000L);
				} catch (InterruptedException e) {
					return;
				}
				// Checked again after sleeping, since close() or another login may have happened
				// meanwhile.
				if (instance.closed || !RequestSender.getInstance().isLost()) return;
				EventBus.getInstance().post(new NotifyEvent("NAME_ON_DO_RECONNECT"));
				code = instance.resume();
			}
		}, "ClientSession-retry");
		retrier.setDaemon(true);
		retrier.start();
	}

	public static void relogin() {
		// The caller does not wait for the login.
		new Thread(instance::resume, "ClientSession-relogin").start();
	}

	public static void reconnect() {
		new Thread(instance::resume, "ClientSession-reconnect").start();
	}

	/** "host:port" from the system property jedi.server, else config/clientconfig.xml &lt;TradeServer host port/&gt;. */
	private static InetSocketAddress serverAddress() throws IOException {
		String server = System.getProperty("jedi.server");
		if (server != null) {
			int i = server.lastIndexOf(':');
			return new InetSocketAddress(server.substring(0, i), Integer.parseInt(server.substring(i + 1)));
		}
		try {
			XmlElement root = XmlDocument.parseFilePath(System.getProperty("user.dir") + File.separator + "config"
					+ File.separator + "clientconfig.xml");
			for (int i = 0; i < root.getChildCount(); i++) {
				XmlElement e = root.getChild(i);
				// The first TradeServer child wins, whatever its case. Any parse error becomes an
				// IOException, which login() reports as LOGIN_UNREACHABLE.
				if (e.getTagName().equalsIgnoreCase("TradeServer"))
					return new InetSocketAddress(e.getAttribute("host"), e.getInt("port"));
			}
		} catch (Exception e) {
			throw new IOException(e);
		}
		throw new IOException("no TradeServer in config/clientconfig.xml");
	}

	public static String getAeid() {
		return instance.aeid;
	}

	public static String getLoginId() {
		return instance.aeid;
	}

	public static String getLoginName() {
		return instance.aeid;
	}

	public static String getCurrentLogin() {
		return instance.aeid;
	}

	/** The login name (request 5040 and the prefix of the user's settings files). */
	public static String getUserName() {
		// Null before the first successful login. This value comes from the server's record, not
		// from the typed aeid.
		UserLogin u = instance.user;
		return u == null ? null : u.getUserName();
	}

	public static String getUserId() {
		return getUserName();
	}

	public static String getSettingsPrefix() {
		return getUserName();
	}
}
