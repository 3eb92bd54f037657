package unnamed;

/** A balance change of an account, posted by TradingEventHandler.onBalanceChanged. */
public final class PingEvent {
	private final long account;
	private final long changeAmount;
	private final double currentBalance;

	public PingEvent(long account, long changeAmount, double currentBalance) {
		this.account = account;
		this.changeAmount = changeAmount;
		this.currentBalance = currentBalance;
	}
}
