/*
 * Holds one shared broadcaster that passes each StatusCodeListener callback on to every listener
 * registered with it. The listener list is a Vector, and every change to it and every copy of it
 * is made while locked on that Vector. Each callback copies the list into an array under the lock,
 * then calls each listener in turn outside the lock. Each call is wrapped so that an Exception
 * from one listener is printed and the remaining listeners still run. A listener added or removed
 * during a broadcast is counted only from the next broadcast on, because the copy was taken first.
 */
package jedi.v7.P1.client.proxy;

import java.util.Vector;

import unnamed.StatusCodeListener;

/** 广播器
 * <p> 把每一个状态回调转发给所有已注册的监听器.
 */
public final class ListenerBroadcaster implements StatusCodeListener{
    /**
     * Listeners in registration order, which is also the order they are called. This Vector is
     * also the lock object for add, remove, clear and every copy, so it must not be reassigned.
     */
    private Vector listeners = new Vector();
    private static ListenerBroadcaster instance;
    /**
     * Private, so the only way to get an instance is through getInstance.
     */
    private ListenerBroadcaster() {}
    /**
     * Creates the broadcaster the first time it finds none, then returns the stored one on later
     * calls.
     */
    public static ListenerBroadcaster getInstance() {
        if (instance == null)
            instance = new ListenerBroadcaster();
        return instance;
    }
    public final void addListener(StatusCodeListener listener) {
        synchronized (listeners) {
            // A null listener is ignored without error, so broadcasts never have to check for null
            // entries.
            if (listener == null) return;
            // contains compares with equals, so a listener already present is not added twice. It
            // therefore gets each status once per broadcast. For example, adding A, A, B leaves
            // [A, B].
            if (listeners.contains(listener)) return;
            listeners.add(listener);
        }
    }
    /**
     * Vector.remove drops the first entry equal to the argument. A listener that was never added,
     * or null, just leaves the list unchanged.
     */
    public final void removeListener(StatusCodeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
    @Override
    public final void onSyncStatus(int status) {
        Object[] copy;
        int i;
        synchronized (listeners) {
            // The array is sized to the current number of listeners and is filled while the lock
            // is held, so a concurrent add or remove cannot change it halfway. Listener code then
            // runs after the lock is released, so other threads can register or unregister
            // meanwhile.
            copy = listeners.toArray(new StatusCodeListener[0]);
        }
        // Example: with listeners [A, B, C], if B throws, A has already run, B's stack trace is
        // printed, and C is still called.
        for (i = 0; i < copy.length; i++) {
            try {
                ((StatusCodeListener)copy[i]).onSyncStatus(status);
            } catch (Exception e) {
                // Only Exception is caught. An Error thrown by a listener leaves the loop and
                // skips every listener after it.
                e.printStackTrace();
            }
        }
    }
    /**
     * Uses the same copy-then-call steps as onSyncStatus. The status value is passed on unchanged,
     * so every listener sees the same number.
     */
    @Override
    public final void onAlertStatus(int status) {
        Object[] copy;
        int i;
        synchronized (listeners) {
            copy = listeners.toArray(new StatusCodeListener[0]);
        }
        for (i = 0; i < copy.length; i++) {
            try {
                ((StatusCodeListener)copy[i]).onAlertStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public final void onRolloverStatus(int status) {
        Object[] copy;
        int i;
        synchronized (listeners) {
            copy = listeners.toArray(new StatusCodeListener[0]);
        }
        for (i = 0; i < copy.length; i++) {
            try {
                ((StatusCodeListener)copy[i]).onRolloverStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public final void onDataStatus(int status) {
        Object[] copy;
        int i;
        synchronized (listeners) {
            copy = listeners.toArray(new StatusCodeListener[0]);
        }
        for (i = 0; i < copy.length; i++) {
            try {
                ((StatusCodeListener)copy[i]).onDataStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public final void onAccountStatus(int status) {
        Object[] copy;
        int i;
        synchronized (listeners) {
            copy = listeners.toArray(new StatusCodeListener[0]);
        }
        for (i = 0; i < copy.length; i++) {
            try {
                ((StatusCodeListener)copy[i]).onAccountStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public final void onPriceStatus(int status) {
        Object[] copy;
        int i;
        synchronized (listeners) {
            copy = listeners.toArray(new StatusCodeListener[0]);
        }
        for (i = 0; i < copy.length; i++) {
            try {
                ((StatusCodeListener)copy[i]).onPriceStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * A login status goes through the same copy, so a listener that removes itself here still
     * finishes this broadcast and is skipped from the next one.
     */
    @Override
    public final void onLoginStatus(int status) {
        Object[] copy;
        int i;
        synchronized (listeners) {
            copy = listeners.toArray(new StatusCodeListener[0]);
        }
        for (i = 0; i < copy.length; i++) {
            try {
                ((StatusCodeListener)copy[i]).onLoginStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public final void onNewsStatus(int status) {
        Object[] copy;
        int i;
        synchronized (listeners) {
            copy = listeners.toArray(new StatusCodeListener[0]);
        }
        for (i = 0; i < copy.length; i++) {
            try {
                ((StatusCodeListener)copy[i]).onNewsStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public final void onStateStatus(int status) {
        Object[] copy;
        int i;
        synchronized (listeners) {
            copy = listeners.toArray(new StatusCodeListener[0]);
        }
        for (i = 0; i < copy.length; i++) {
            try {
                ((StatusCodeListener)copy[i]).onStateStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public final void onFlagStatus(int status) {
        Object[] copy;
        int i;
        synchronized (listeners) {
            copy = listeners.toArray(new StatusCodeListener[0]);
        }
        for (i = 0; i < copy.length; i++) {
            try {
                ((StatusCodeListener)copy[i]).onFlagStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public final void onQuoteStatus(int status) {
        Object[] copy;
        int i;
        synchronized (listeners) {
            copy = listeners.toArray(new StatusCodeListener[0]);
        }
        for (i = 0; i < copy.length; i++) {
            try {
                ((StatusCodeListener)copy[i]).onQuoteStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public final void onTimerStatus(int status) {
        Object[] copy;
        int i;
        synchronized (listeners) {
            copy = listeners.toArray(new StatusCodeListener[0]);
        }
        for (i = 0; i < copy.length; i++) {
            try {
                ((StatusCodeListener)copy[i]).onTimerStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Batch status is delivered the same way. A listener that is slow here delays the listeners
     * after it, since they are called one after another on the caller's thread.
     */
    @Override
    public final void onBatchStatus(int status) {
        Object[] copy;
        int i;
        synchronized (listeners) {
            copy = listeners.toArray(new StatusCodeListener[0]);
        }
        for (i = 0; i < copy.length; i++) {
            try {
                ((StatusCodeListener)copy[i]).onBatchStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public final void onSessionStatus(int status) {
        Object[] copy;
        int i;
        synchronized (listeners) {
            copy = listeners.toArray(new StatusCodeListener[0]);
        }
        for (i = 0; i < copy.length; i++) {
            try {
                ((StatusCodeListener)copy[i]).onSessionStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public final void onLinkStatus(int status) {
        Object[] copy;
        int i;
        synchronized (listeners) {
            copy = listeners.toArray(new StatusCodeListener[0]);
        }
        for (i = 0; i < copy.length; i++) {
            try {
                ((StatusCodeListener)copy[i]).onLinkStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Order status is passed on unchanged. When the list is empty the copy has length zero and the
     * loop does nothing.
     */
    @Override
    public final void onOrderStatus(int status) {
        Object[] copy;
        int i;
        synchronized (listeners) {
            copy = listeners.toArray(new StatusCodeListener[0]);
        }
        for (i = 0; i < copy.length; i++) {
            try {
                ((StatusCodeListener)copy[i]).onOrderStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public final void onMarketStatus(int status) {
        Object[] copy;
        int i;
        synchronized (listeners) {
            copy = listeners.toArray(new StatusCodeListener[0]);
        }
        for (i = 0; i < copy.length; i++) {
            try {
                ((StatusCodeListener)copy[i]).onMarketStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Trade status is the last callback handled here. Like the others, it returns only after every
     * listener in the copy has been called or has thrown.
     */
    @Override
    public final void onTradeStatus(int status) {
        Object[] copy;
        int i;
        synchronized (listeners) {
            copy = listeners.toArray(new StatusCodeListener[0]);
        }
        for (i = 0; i < copy.length; i++) {
            try {
                ((StatusCodeListener)copy[i]).onTradeStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes all listeners under the same lock. A broadcast already past its copy step still
     * calls the listeners it copied.
     */
    public final void clear() {
        synchronized (listeners) {
            listeners.clear();
        }
    }
}
