/*
 * Static logging front end with two sinks: a console writer and an asynchronous logger built
 * around that same writer. logInfo writes straight to the console writer, while the debug,
 * warning, exception and formatted calls go through the async logger. The enable, level, mask,
 * mode and filter settings are delegated to the static LogSettings and LogWriter.
 */
package unnamed;

public final class Log {
    private static LogWriter consoleWriter = new LogWriter();
    private static AsyncLogger fileWriter = new AsyncLogger(consoleWriter);
    private static String tag;

    private Log() {
    	
    }

    private static void logTimed(String message, long durationMs) {
    	consoleWriter.write(message, durationMs);
    }

    public static void logInfo(String message) {
    	consoleWriter.write(message, 5000);
    }

    public static void logDebug(String message) {
    	fileWriter.logInfo(message);
    }

    public static void logWarn(String message) {
    	fileWriter.logWarning(message);
    }

    public static void logException(Exception e) {
    	fileWriter.logError(e);
    }

    private static void logWithArgs(String message, Object arg1, Object arg2) {
    	fileWriter.logMessage(message, arg1, arg2, true);
    }

    public static void logFormatted(String message, Object arg1, Object arg2, boolean force) {
    	fileWriter.logMessage(message, arg1, arg2, force);
    }

    /**
     * The async logger was built on the console writer, so it is stopped first and the console
     * writer is closed last.
     */
    private static void flush() {
    	fileWriter.stop();
    	consoleWriter.close();
    }

    public static void setEnabled(boolean enabled) {
    	LogSettings.setEnabled(enabled);
    }

    private static boolean isEnabled() {
        return LogSettings.isEnabled();
    }

    public static String getTag() {
        return tag;
    }

    private static void setTag(String tag) {
    	Log.tag = tag;
    }

    private static void setLevel(int level) {
    	LogSettings.setLevel(level);
    }

    private static int getLevel() {
        return LogSettings.getLevel();
    }

    private static void setMask(int mask) {
    	LogSettings.setMask(mask);
    }

    private static int getMask() {
        return LogSettings.getMask();
    }

    public static void setMode(int mode) {
    	LogWriter.setMode(mode);
    }

    public static void setFilter(int mode) {
    	LogWriter.setFilter(mode);
    }
    
    
    static {
    	// The tag starts as an empty string rather than null, and only the private setTag changes
    	// it.
    	tag = "";
    }
}
