/*
 * Runnable that probes one proxy entry's host and port through a proxy and hands the entry and
 * probe result to a ProxyPinger.
 */
package unnamed;

import java.net.Proxy;

/**
 * Very simple fetch task
 */
final class FetchTask implements Runnable {

	private ProxyEntry request;
	private Proxy proxy;
	private ProxyPinger handler;
	
	FetchTask(ProxyEntry request, Proxy proxy, ProxyPinger handler) {
		this.request = request;
		this.proxy = proxy;
		this.handler = handler;
		// Latency is set to Long.MAX_VALUE as soon as the task is built, before any probe has run.
		request.latency = Long.MAX_VALUE;
	}

	@Override
	public final void run() {
		handler.onResult(request, LoggingProxyProber.probeWithLog(request.host, request.port, proxy));
	}
	
}
