package unnamed;

/** A server address to probe and the latency measured for it (Long.MAX_VALUE while unknown or unreachable). */
public final class ProxyEntry {
	public String host;
	public int port;
	public long latency;
}
