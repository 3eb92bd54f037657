package unnamed;

/** Switches of the log: enabled turns the file on, level is the least severity written (1 info, 2 warning, 3 error), bit n of mask lets severity n through. */
public final class LogSettings {
	private static volatile boolean enabled;
	private static volatile int level = 1;
	private static volatile int mask = -1;

	private LogSettings() {
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean enabled) {
		LogSettings.enabled = enabled;
	}

	public static int getLevel() {
		return level;
	}

	public static void setLevel(int level) {
		LogSettings.level = level;
	}

	public static int getMask() {
		return mask;
	}

	public static void setMask(int mask) {
		LogSettings.mask = mask;
	}
}
