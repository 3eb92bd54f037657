/*
 * Keeps two maps under one lock: event name to its list of listeners, and listener to a
 * SubscriberTopics record of the names it holds. subscribe, unsubscribe and unsubscribeAll update
 * both maps together so they stay consistent, and getListeners hands dispatch a copy taken under
 * the lock.
 */
package unnamed;

import allone.wrtc.frame.comm.SubscriberTopics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class StationEventRegistry {
    /** 事件名称到监听者列表的映射 */
    private HashMap topicListeners = new HashMap();

    /** 监听者到已订阅事件名称的映射 */
    private HashMap listenerTopics = new HashMap();

    /** 同步锁 */
    private Object lock = new Object();

    /**
     * 创建StationEventRegistry对象.
     */
    public StationEventRegistry() {
    }

    /**
     * 返回某事件名称的所有监听者.
     *
     * @param name String 事件名称
     * @return List
     */
    public final List getListeners(String name) {
        synchronized (lock) {
            List ret;
            if (topicListeners.containsKey(name)) {
                // Returns an unmodifiable copy, so the caller can iterate after the lock is
                // released while other threads change the live list.
                ret = Collections.unmodifiableList(
                        new LinkedList((List) topicListeners.get(name))
                );
            } else {
                // An unknown name yields an empty list rather than null, so dispatch needs no null
                // check.
                ret = new LinkedList();
            }
            return ret;
        }
    }

    /**
     * 订阅.
     *
     * @param l    StationEventListener 监听者
     * @param name String 事件名称
     */
    public final void subscribe(StationEventListener l, String name) {
        synchronized (lock) {
            SubscriberTopics lst;
            if (listenerTopics.containsKey(l)) {
                lst = (SubscriberTopics)
                        listenerTopics.get(l);
            } else {
                lst = new SubscriberTopics(l);
                listenerTopics.put(l, lst);
            }
            // Checking hasTopic first makes a repeated subscribe a no-op, so a listener appears at
            // most once per name and gets each event once.
            if (!lst.hasTopic(name)) {
                lst.addTopic(name);
                LinkedList events;
                if (topicListeners.containsKey(name)) {
                    events = (LinkedList)
                            topicListeners.get(name);
                } else {
                    events = new LinkedList();
                    topicListeners.put(name, events);
                }
                // Appended at the end, and getListeners copies the list in order, so listeners are
                // called in the order they subscribed.
                events.add(l);
            }
        }
    }

    /**
     * 退订
     *
     * @param l    StationEventListener 监听者
     * @param name String 事件名称
     */
    public final void unsubscribe(StationEventListener l, String name) {
        synchronized (lock) {
            if (!listenerTopics.containsKey(l)) {
                return;
            }
            SubscriberTopics lst = (SubscriberTopics)
                    listenerTopics.get(l);
            // An unknown listener or a name it never subscribed to returns quietly, without
            // changing either map.
            if (!lst.hasTopic(name)) {
                return;
            }
            lst.removeTopic(name);
            LinkedList events = (LinkedList)
                    topicListeners.get(name);
            events.remove(l);
            // When the listener has no names left it is dropped from listenerTopics as well;
            // calling unsubscribeAll while holding the lock is allowed because Java monitors are
            // reentrant.
            if (lst.topicCount() == 0) {
                unsubscribeAll(l);
            }
        }
    }

    /**
     * 退订所有
     *
     * @param l StationEventListener 监听者
     */
    public final void unsubscribeAll(StationEventListener l) {
        synchronized (lock) {
            if (!listenerTopics.containsKey(l)) {
                return;
            }
            SubscriberTopics lst = (SubscriberTopics)
                    listenerTopics.remove(l);
            // Removes the listener from every name in its record; emptied lists stay in
            // topicListeners, and getListeners then returns an empty copy for them.
            List keys = lst.getTopics();
            for (Iterator ite = keys.iterator();
                 ite.hasNext(); ) {
                String key = (String) ite.next();
                List lstenrs = (LinkedList)
                        topicListeners.get(key);
                lstenrs.remove(l);
            }
        }
    }
}
