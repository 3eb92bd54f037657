/*
 * Keeps a set of BooleanListener objects and passes a boolean to each of them on the calling
 * thread. fireBooleanChanged notifies even if the value did not change.
 */
package jedi.v7.P1.client.frame.bank.elink;

import javax.swing.event.EventListenerList;

public final class BooleanEventSupport
{
    private EventListenerList listeners = new EventListenerList();

    public final void addBooleanListener(BooleanListener listener)
    {
        this.listeners.add(BooleanListener.class, listener);
    }

    public final void fireBooleanChanged(boolean b)
    {
        for (BooleanListener listener : this.listeners.getListeners(BooleanListener.class))
            listener.onBooleanChanged(b);
    }
}
