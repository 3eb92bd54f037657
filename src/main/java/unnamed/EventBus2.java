/*
 * Routes BankEvents to UpdateListeners by string key: each key maps to a Swing EventListenerList,
 * addListener appends to the key's list, and dispatch calls onUpdate on every listener of the
 * event's key. One lock object guards the map, so registration, removal and dispatch run one at a
 * time across threads.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;

import javax.swing.event.EventListenerList;

public final class EventBus2
{
    private static EventBus2              instance;
    private HashMap listenersByKey = new HashMap();
    private Object                        lock         = new Object();

    public static EventBus2 getInstance()
    {
        if (instance == null)
        {
            instance = new EventBus2();
        }
        return instance;
    }

    //注册监听该事件的事件监听器
    public final void addListener(UpdateListener listener, String key)
    {
        synchronized (lock)
        {
            EventListenerList el;
            if (listenersByKey.containsKey(key))
            {
                el = (EventListenerList) listenersByKey.get(key);
                el.add(UpdateListener.class, listener);
            }
            else
            {
                el = new EventListenerList();
                el.add(UpdateListener.class, listener);
            }
            // Stored in both branches; for an existing key this re-stores the same list.
            listenersByKey.put(key, el);
        }
    }

    //查找该事件的EventListenerList对象，并通知每个监听器
    public final void dispatch(BankEvent event)
    {
        // Listeners run on the caller's thread while the lock is held, so other registrations and
        // dispatches wait until every onUpdate returns, e.g. a profile reload for
        // NAME_ON_SIGN_STATE. An unknown key does nothing.
        synchronized (lock)
        {
            String key = event.getKey();
            if (listenersByKey.containsKey(key))
            {
                EventListenerList list = (EventListenerList) listenersByKey.get(key);
                // getListeners returns a fresh array, so the loop iterates that copy.
                final UpdateListener[] listeners = list.getListeners(UpdateListener.class);
                /**  分发事件给监听器 */
                for (final UpdateListener sl : listeners)
                {
                    sl.onUpdate();
                }
            }
        }
    }

    //从所有事件的EventListenerList中删除给定的监听器
    private void removeListener(UpdateListener listener)
    {
        synchronized (lock)
        {
            for (EventListenerList el : (Collection<EventListenerList>) listenersByKey.values())
            {
                UpdateListener[] tList = el.getListeners(UpdateListener.class);
                for (int i = 0; i < tList.length; ++i)
                {
                    if (tList[ i ].equals(listener))
                    {
                        // remove runs once per matching entry, so a listener added twice under one
                        // key is removed twice; emptied lists stay in the map.
                        el.remove(UpdateListener.class, listener);
                    }

                }
            }
        }
    }

    //从该事件的EventListenerList注销一个监听器
    private void removeListenerForKey(UpdateListener listener, String key)
    {
        synchronized (lock)
        {

            if (listenersByKey.containsKey(key))
            {
                EventListenerList el = (EventListenerList) listenersByKey.get(key);
                UpdateListener[] tList = el.getListeners(UpdateListener.class);
                for (int i = 0; i < tList.length; ++i)
                {
                    UpdateListener l = tList[ i ];
                    if (l.equals(listener))
                    {
                        el.remove(UpdateListener.class, listener);
                    }
                }

            }
        }
    }

}
