package unnamed;

/** Receives the result of a FetchTask: the latency in ms of entry, Long.MAX_VALUE when it could not be reached. */
public interface ProxyPinger {
	void onResult(ProxyEntry entry, long latency);
}
