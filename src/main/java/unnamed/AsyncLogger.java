/*
 * Decouples callers from a slower LogSink. Each log call wraps its arguments in a LogEntry tagged
 * with a kind code and pushes it onto a shared LinkedList. A background thread, started by the
 * constructor, takes entries oldest-first and replays them on the target sink. Every access to the
 * list, the only state both sides share, is synchronized on the list itself. stop ends the polling
 * loop and stops the wrapped sink.
 */
package unnamed;

import java.util.LinkedList;

public final class AsyncLogger
    implements LogSink, Runnable
{

    public AsyncLogger(LogSink target)
    {
        sink = null;
        queue = new LinkedList();
        sink = target;
        // The worker thread starts here, so entries can be queued as soon as the constructor
        // returns.
        Thread thread = new Thread(this);
        stopped = false;
        thread.start();
    }

    public final void logInfo(String message)
    {
        LogEntry entry = new LogEntry();
        entry.payload = message;
        entry.kind = 1;
        enqueue(entry);
    }

    public final void logWarning(String warningMessage)
    {
        LogEntry logEntry = new LogEntry();
        logEntry.payload = warningMessage;
        logEntry.kind = 2;
        enqueue(logEntry);
    }

    public final void logError(Exception cause)
    {
        LogEntry errorEntry = new LogEntry();
        errorEntry.payload = cause;
        errorEntry.kind = 3;
        enqueue(errorEntry);
    }

    public final void logMessage(String message, Object first, Object second, boolean flag)
    {
        LogEntry entry = new LogEntry();
        entry.payload = message;
        entry.arg1 = first;
        entry.arg2 = second;
        // LogEntry has no field for the flag, so it is folded into kind 4 or 5, and dispatchEntry
        // turns these back into true and false.
        entry.kind = flag ? 4 : 5;
        enqueue(entry);
    }

    public final void stop()
    {
        stopped = true;
        sink.stop();
    }

    public final void run()
    {
        // The loop polls rather than waits, so it notices stop only after the current 500 ms sleep
        // or dispatch ends.
        for(;!stopped;)
        {
            LogEntry currentEntry = null;
            synchronized(queue)
            {
                // Entries are added at the front and taken from the back, so the sink sees them in
                // the order they were logged.
                if(!queue.isEmpty())
                    currentEntry = (LogEntry)queue.removeLast();
            }
            if(currentEntry == null)
            {
                try
                {
                    Thread.sleep(500L);
                }
                catch(InterruptedException interrupted) { }
            }
            else
            {
                try
                {
                    dispatchEntry(currentEntry);
                }
                catch(Exception exception)
                {
                    // A failing entry is printed and dropped instead of ending the worker loop.
                    exception.printStackTrace();
                }
            }
        }

    }

    private void dispatchEntry(LogEntry logEntry)
    {
        switch(logEntry.kind)
        {
            case 1:
                sink.logInfo((String)logEntry.payload);
                return;

            case 2:
                sink.logWarning((String)logEntry.payload);
                return;

            case 3:
                sink.logError((Exception)logEntry.payload);
                return;

            case 4:
                sink.logMessage(logEntry.payload.toString(), logEntry.arg1, logEntry.arg2, true);
                return;

            case 5:
                sink.logMessage(logEntry.payload.toString(), logEntry.arg1, logEntry.arg2, false);
                return;
        }
    }

    private void enqueue(LogEntry logEntry)
    {
        synchronized(queue)
        {
            // Once more than 200 entries are waiting, all of them are discarded. A single warning
            // entry reporting the removed count replaces them and is queued ahead of the new
            // entry, so it is delivered first.
            if(queue.size() > 200)
            {
                int size = queue.size();
                queue.clear();
                LogEntry entry = new LogEntry();
                entry.payload = (new StringBuilder("Log Err:\r\nWriting log file blocked!Remove ")).append(size).append(" logs").toString();
                entry.kind = 2;
                queue.addFirst(entry);
            }
            queue.addFirst(logEntry);
        }
    }

    private LogSink sink;
    private boolean stopped;
    private LinkedList queue;
}
