/*
 * Declares the calls a logging sink must implement, from info text and exceptions to stop.
 */
package unnamed;

public interface LogSink {
    void logInfo(String message);
    void logWarning(String message);
    void logError(Exception exception);
    void logMessage(String message, Object first, Object second, boolean flag);
    void stop();
}
