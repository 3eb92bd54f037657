package unnamed;

/** One heartbeat echo: heartbeats still unanswered, the server's clock and the round trip in ms. */
public final class PingInfo {
	private final long loseTime;
	private final long serverTime;
	private final double latency;

	public PingInfo(long loseTime, long serverTime, double latency) {
		this.loseTime = loseTime;
		this.serverTime = serverTime;
		this.latency = latency;
	}

	public final long getLoseTime() {
		return loseTime;
	}

	public final long getServerTime() {
		return serverTime;
	}

	public final double getLatency() {
		return latency;
	}
}
