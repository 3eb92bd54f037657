/*
 * Runs a background thread that takes StationEvents from a pending list and passes each to the
 * listeners registered for its name in a StationEventRegistry. enqueue inserts at the head and the
 * worker removes from the tail, so events leave in arrival order: after enqueueing A and then B
 * the list is [B, A] and A is dispatched first. Listeners run on the worker thread one at a time,
 * and a slow listener delays every later event.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 事件队列.
 */
public final class StationEventQueue
        implements Runnable {
    /** stop */
    private boolean stopped = false;
    /** thread */
    private Thread thread = null;
    /** registry */
    private StationEventRegistry registry =
            new StationEventRegistry();
    /** queue */
    private LinkedList pendingEvents = new LinkedList();

    /**
     * 创建StationEventQueue对象.
     */
    public StationEventQueue() {
    }
    /**
     * 启动队处理线程.
     */

    public final void start() {
        this.stopped = false;
        // Each call creates and starts a new thread running this object's run loop.
        this.thread = new Thread(this);
        this.thread.start();
    }

    /**
     * 停止事件队列定处理线程.
     */
    public final void stop() {
        // The flag ends the loop at its next check, and interrupt wakes a thread blocked in the
        // timed wait, whose exception the loop ignores.
        this.stopped = true;
        if (this.thread != null) {
            this.thread.interrupt();
        }
    }

    /**
     * 订阅事件消息通知.
     *
     * @param l    StationEventListener 监听者
     * @param name String 事件名称
     */
    public final void subscribe(StationEventListener l, String name) {
        this.registry.subscribe(l, name);
    }

    /**
     * 取消订阅事件消息通知.
     *
     * @param l    StationEventListener 监听者
     * @param name String 事件名称
     */
    public final void unsubscribe(StationEventListener l, String name) {
        this.registry.unsubscribe(l, name);
    }

    /**
     * 取消订阅事件消息通知，取消要求已订阅的所有事件.
     *
     * @param l StationEventListener 监听者
     */
    public final void unsubscribeAll(StationEventListener l) {
        this.registry.unsubscribeAll(l);
    }

    /**
     * 添加事件到队列.
     *
     * @param e StationEvent
     */
    public final void enqueue(StationEvent e) {
        synchronized (this.pendingEvents) {
            this.pendingEvents.addFirst(e);
            // Wakes a worker waiting on the list so a new event does not sit there for up to 5
            // seconds.
            this.pendingEvents.notifyAll();

        }
    }

    /**
     * 派遣消息.
     *
     * @param e StationEvent 要派遣的消息
     */
    private void dispatchEvent(final StationEvent e) {
        // The registry returns a copy, so a listener that subscribes or unsubscribes during
        // dispatch does not disturb this iteration.
        List listeners = this.registry.getListeners(e.getName());
        for (Iterator ite = listeners.iterator();
             ite.hasNext();) {
        	StationEventListener l =
                    (StationEventListener) ite.next();
            try {
                l.onStationEvent(e);
            } catch (Exception ex) {
                // A failing listener is printed and skipped, and the remaining listeners still
                // receive the event.
                ex.printStackTrace();
            }
        }
    }

    /**
     * 对象线程处理方法.
     */
    @Override
    public final void run() {
        StationEvent e = null;
        while (!this.stopped) {
            e = null;

            // 处理队列消息
            synchronized (this.pendingEvents) {
                // The lock is held only to remove one event; dispatch runs outside it so enqueue
                // is never blocked by listeners.
                if (!this.pendingEvents.isEmpty()) {
                    e = (StationEvent) this.pendingEvents.removeLast();
                }
            }

            if (e != null) {
                this.dispatchEvent(e);
            } else {
                synchronized (this.pendingEvents) {
                    try {
                        // Timed wait: even without a notify, the loop rechecks the stop flag and
                        // the list every 5 seconds.
                        this.pendingEvents.wait(5000);
                    } catch (Exception ex) {

                    }
                }
            }
        }
    }
}
