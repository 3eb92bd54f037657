package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes log lines to the console and, while LogSettings is enabled, to log/client.log under user.dir. The mode picks
 * the outputs (2 console, 4 file), the filter is the least severity shown on the console; level and mask come from LogSettings.
 */
public final class LogWriter implements LogSink {
	private static final int CONSOLE = 2;
	private static final int FILE = 4;
	private static volatile int mode = CONSOLE | FILE;
	private static volatile int filter = 1;

	private PrintWriter file;
	private String lastMessage;
	private long lastTime;

	public static void setMode(int mode) {
		LogWriter.mode = mode;
	}

	public static void setFilter(int filter) {
		LogWriter.filter = filter;
	}

	/** Writes message as info unless the same message was written less than intervalMs ago. */
	public final synchronized void write(String message, long intervalMs) {
		long now = System.currentTimeMillis();
		if (message.equals(lastMessage) && now - lastTime < intervalMs) return;
		lastMessage = message;
		lastTime = now;
		line(1, "INFO", message, false);
	}

	public final void logInfo(String message) {
		line(1, "INFO", message, false);
	}

	public final void logWarning(String message) {
		line(2, "WARN", message, false);
	}

	public final void logError(Exception exception) {
		StringWriter trace = new StringWriter();
		exception.printStackTrace(new PrintWriter(trace));
		line(3, "ERROR", trace.toString(), false);
	}

	/** The message with {0} and {1} replaced by first and second; force writes it whatever the level and mask. */
	public final void logMessage(String message, Object first, Object second, boolean force) {
		line(1, "INFO", MessageFormat.format(message, first, second), force);
	}

	public final void stop() {
		close();
	}

	public final synchronized void close() {
		if (file != null) file.close();
		file = null;
	}

	private synchronized void line(int severity, String tag, String message, boolean force) {
		if (!force && (severity < LogSettings.getLevel() || (LogSettings.getMask() & (1 << severity)) == 0)) return;
		String text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS ").format(new Date()) + tag + " " + message;
		if ((mode & CONSOLE) != 0 && (force || severity >= filter)) (severity > 1 ? System.err : System.out).println(text);
		if ((mode & FILE) == 0 || !LogSettings.isEnabled()) return;
		try {
			if (file == null) {
				File dir = new File(System.getProperty("user.dir"), "log");
				dir.mkdirs();
				file = new PrintWriter(new FileWriter(new File(dir, "client.log"), true));
			}
			file.println(text);
			file.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
