package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;

/** Measures how long a TCP connect to host:port takes through a proxy, and logs the result. */
public final class LoggingProxyProber {
	private static final int TIMEOUT = 10000;

	private LoggingProxyProber() {
	}

	/** The connect time in ms, or Long.MAX_VALUE when the connect fails. */
	public static long probeWithLog(String host, int port, Proxy proxy) {
		long start = System.currentTimeMillis();
		try (Socket s = new Socket(proxy == null ? Proxy.NO_PROXY : proxy)) {
			s.connect(new InetSocketAddress(host, port), TIMEOUT);
			long latency = System.currentTimeMillis() - start;
			Log.logDebug("probe " + host + ":" + port + " via " + proxy + ": " + latency + " ms");
			return latency;
		} catch (Exception e) {
			Log.logWarn("probe " + host + ":" + port + " via " + proxy + " failed: " + e);
			return Long.MAX_VALUE;
		}
	}
}
