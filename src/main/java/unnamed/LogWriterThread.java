/*
 * Runs DebugLog's queue-draining write loop on its own thread.
 */
package unnamed;

final class LogWriterThread extends Thread
{
    @Override
    public final void run()
    {
        DebugLog.runWriterLoop();
    }
}
