package unnamed;

/** Flags of the session's data: initialized once DocInitializer has loaded everything, loaded while account data may be rescanned. */
public final class SystemStatus {
	private static volatile boolean initialized;
	private static volatile boolean loaded;

	private SystemStatus() {}

	public static boolean isInitialized() {
		return initialized;
	}

	public static void setInitialized(boolean value) {
		initialized = value;
	}

	public static boolean isLoaded() {
		return loaded;
	}

	public static void setLoaded(boolean value) {
		loaded = value;
	}

	public static boolean isMarginScanEnabled() {
		return loaded;
	}

	/** The system's master trading switch (SystemConfig.isTradeable). */
	public static boolean isOpen() {
		return TradeConfigManager.getInstance().getSystemConfig() != null
				&& TradeConfigManager.getInstance().getSystemConfig().getIsTradeable() == 1;
	}
}
