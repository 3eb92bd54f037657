package unnamed;

/** Seconds before the account status may be checked again (after a successful and after a failed check), from RefreshConfig. */
public final class CheckTimeSettings {
	private static final CheckTimeSettings instance = new CheckTimeSettings();

	public static CheckTimeSettings getInstance() {
		return instance;
	}

	public final int getSuccessCheckTime() {
		return RefreshConfig.getRefreshInterval();
	}

	public final int getFailureCheckTime() {
		return RefreshConfig.getRetryInterval();
	}
}
