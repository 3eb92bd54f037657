/*
 * Keeps one shared monitor; once started, a background thread checks the AWT system event queue
 * every second and logs its pending head event for debugging. startPolling hands this instance to
 * a new EventMonitorTask thread, and pollLoop repeats while running stays true.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.Toolkit;

public final class EventMonitor
{
   private boolean running = false;
   private static final EventMonitor instance = new EventMonitor();
   static EventMonitor getInstance()
   {
       return instance;
   }
   private static void idle()
   {
   }
   final void startPolling()
   {
       // Guards against a second call starting another polling thread.
       if(this.running)
           return;
       else
       {
           this.running = true;
           new Thread(new EventMonitorTask(this)).start();
           return;
       }
   }
   final void pollLoop()
   {
       while (running)
       {
           try
           {
                Thread.sleep(1000);
           }catch(Exception exception){}
           AWTEvent event;
           // peekEvent leaves the event queued, so one still-pending event can be logged on
           // several passes.
           if ((event = Toolkit.getDefaultToolkit().getSystemEventQueue().peekEvent()) != null)
           {
                Log.logDebug(event.toString());
           }
       }
   }

}
