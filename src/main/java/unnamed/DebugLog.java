/*
 * Writes debug lines to a file through a queue: logObjectSize measures an object's serialized size
 * and queues a timestamped line, and a LogWriterThread takes the oldest line and writes it. The
 * running flag gates both sides: openFile sets it before starting the thread, since the loop exits
 * as soon as it reads false, and closeFile clears it and interrupts the thread.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public final class DebugLog
{
    //日志开关
    private static boolean              running     = false;

    //根路径
    private static String               logPath;

    //日志容器
    private static LinkedList     pendingLines = new LinkedList();

    //文件写入流
    private static BufferedWriter       writer      = null;

    //日志写入线程
    private static Thread               writerThread = null;

    private static boolean isRunning()
    {
        return running;
    }

    private static void openFile(String path) throws FileNotFoundException
    {
        running = true;
        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path)));
        DebugLog.writerThread = new LogWriterThread();
        DebugLog.writerThread.start();
    }

    private static void closeFile()
    {
        // Clearing the flag first means the interrupted thread, woken from its sleep, reads false
        // and leaves the loop.
        running = false;
        DebugLog.writerThread.interrupt();
        DebugLog.writerThread = null;

        if (writer != null)
        {
            try
            {
                writer.close();
            }
            catch (Exception ignored)
            {
                ;
            }

            writer = null;
        }

    }

    public static void logObjectSize(Object obj, String objText)
    {
        if (running)
        {
            ByteArrayOutputStream bo = null;
            try
            {
                bo = new ByteArrayOutputStream();
                // The size is the byte length of obj's Java serialization, stream header included;
                // a non-serializable object makes writeObject throw, and the line is dropped with
                // no output.
                ObjectOutputStream oo = new ObjectOutputStream(bo);
                oo.writeObject(obj);
                oo.flush();
                oo.close();
                byte[] bytes = bo.toByteArray();
                int len = bytes.length;
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                // The line is the time as HH:mm:ss, three spaces, "size : ", the byte count, two
                // spaces, a tab and objText.
                String txt = sdf.format(new Date()) + "   size : " + len + "  \t" + objText;
                synchronized (pendingLines)
                {
                    // Lines enter at the head and the loop takes from the tail, so they are
                    // written in arrival order.
                    pendingLines.addFirst(txt);
                }
            }
            catch (Exception e)
            {

            }
            finally
            {
                try
                {
                    if (bo != null)
                    {
                        bo.close();
                    }
                }
                catch (Exception ignored)
                {
                    ;
                }

            }
        }
    }

    private static void enqueueLine(String txt)
    {
        synchronized (pendingLines)
        {
            pendingLines.addFirst(txt);
        }
    }

    private static void writeLine(String txt)
    {
        if (writer != null)
        {
            try
            {
                writer.write(txt);
                // Each line ends in CRLF and is flushed at once.
                writer.write("\r\n");
                writer.flush();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    static void runWriterLoop()
    {
        while (running)
        {
            String line = null;
            synchronized (pendingLines)
            {
                if (!pendingLines.isEmpty())
                {
                    // Only the removal holds the lock; the write happens outside it, so callers
                    // queuing lines do not wait on file I/O.
                    line = pendingLines.removeLast().toString();
                }
            }

            if (line != null)
            {
                DebugLog.writeLine(line);
            }
            else
            {
                try
                {
                    // An empty queue is polled once a second.
                    Thread.sleep(1000L);
                }
                catch (Exception ignored)
                {
                    ;
                }
            }
        }

    }
}
