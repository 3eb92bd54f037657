/*
 * Fans chart display changes out to registered listeners: history index, guides data type,
 * cross-line position and data range, cross drawing, a toggle, show state and display state. All
 * listeners share one EventListenerList keyed by listener interface, so each kind of event reaches
 * only listeners registered under that interface. Each event kind has add, remove and fire
 * methods; a fire method takes the current listeners of its type and calls them in turn, printing
 * and swallowing any Exception so one failing listener does not stop the rest. Further add and
 * remove pairs near the end delegate to the first set under other names.
 */
package unnamed;

import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.frame.comm.CrossLineInfo;
import allone.wrtc.frame.comm.DataUnitsRange;

import javax.swing.event.EventListenerList;

public final class ChartEventNotifier {
    /**
     * One list holds every listener kind; the Class passed on add, remove and getListeners is what
     * keeps the kinds apart.
     */
    private EventListenerList listeners = new EventListenerList();

    /**
     * Registration goes through the static GuidesData helper, passing the listener, its interface
     * class and this object's list.
     */
    public final void addHistoryIndexListener(HistoryListener l) {
        GuidesData.addListener(l, HistoryListener.class, this.listeners);
    }

    public final void removeHistoryIndexListener(HistoryListener l) {
        GuidesData.removeListener(l, HistoryListener.class, this.listeners);
    }

    /**
     * getListeners returns an array built at call time, so listeners added or removed while this
     * loop runs do not change who is called for this event.
     */
    public final void fireHistoryIndexChanged(int index) {
        HistoryListener[] ls = this.listeners.getListeners(HistoryListener.class);
        for (HistoryListener l : ls) {
            try {
                l.indexChanged(index);
            } catch (Exception e) {
                // Only Exception is caught; the stack trace is printed and the loop moves on to
                // the next listener, while an Error still escapes the loop.
                e.printStackTrace();
            }
        }
    }

    /**
     * Cumulate listeners go into the same shared list under their own class key, apart from
     * HistoryListener entries.
     */
    private void addHistoryCumulateListener(HistoryDataCumulateListener l) {
        GuidesData.addListener(l, HistoryDataCumulateListener.class, this.listeners);
    }

    private void removeHistoryCumulateListener(HistoryDataCumulateListener l) {
        GuidesData.removeListener(l, HistoryDataCumulateListener.class, this.listeners);
    }

    public final void addGuidesDataTypeListener(GuidesDataTypeListener l) {
        GuidesData.addListener(l, GuidesDataTypeListener.class, this.listeners);
    }

    public final void removeGuidesDataTypeListener(GuidesDataTypeListener l) {
        GuidesData.removeListener(l, GuidesDataTypeListener.class, this.listeners);
    }

    /**
     * Passes both the previous and the new type, so listeners can react to the transition rather
     * than just the end state.
     */
    public final void fireGuidesDataTypeChanged(GuidesDataType oldType, GuidesDataType newType) {
        GuidesDataTypeListener[] ls = this.listeners.getListeners(GuidesDataTypeListener.class);
        for (GuidesDataTypeListener l : ls) {
            try {
                l.guidesDataTypeChanged(oldType, newType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void addCrossLineLocateListener(CrossLineLocateListener l) {
        GuidesData.addListener(l, CrossLineLocateListener.class, this.listeners);
    }

    public final void removeCrossLineLocateListener(CrossLineLocateListener l) {
        GuidesData.removeListener(l, CrossLineLocateListener.class, this.listeners);
    }

    /**
     * Delivers the new cross-line position to every CrossLineLocateListener, each inside its own
     * try block.
     */
    public final void fireCrossLineLocateChanged(CrossLineInfo ci) {
        CrossLineLocateListener[] ls = this.listeners.getListeners(CrossLineLocateListener.class);
        for (CrossLineLocateListener l : ls) {
            try {
                l.crossLineLocateChanged(ci);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cross-line data listeners are stored under FrameEventListener, and the fire method below
     * calls their frameChanged with the visible data range.
     */
    public final void addCrossLineDataListener(FrameEventListener l) {
        GuidesData.addListener(l, FrameEventListener.class, this.listeners);
    }

    public final void removeCrossLineDataListener(FrameEventListener l) {
        GuidesData.removeListener(l, FrameEventListener.class, this.listeners);
    }

    public final void fireCrossLineDataChanged(DataUnitsRange dur) {
        FrameEventListener[] ls = this.listeners.getListeners(FrameEventListener.class);
        for (FrameEventListener l : ls) {
            try {
                l.frameChanged(dur);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void addDrawCrossListener(DrawCrossListener l) {
        GuidesData.addListener(l, DrawCrossListener.class, this.listeners);
    }

    public final void removeDrawCrossListener(DrawCrossListener l) {
        GuidesData.removeListener(l, DrawCrossListener.class, this.listeners);
    }

    /**
     * The boolean is the new on or off state of cross drawing, passed through unchanged to every
     * DrawCrossListener.
     */
    public final void fireDrawCrossStateChanged(boolean drawCross) {
        DrawCrossListener[] drawCrossStateListeners = this.listeners.getListeners(DrawCrossListener.class);
        for (DrawCrossListener l : drawCrossStateListeners) {
            try {
                l.drawCrossStateChanged(drawCross);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The toggle state is registered under ToggleListener and fired through toggleChanged.
     */
    public final void addToggleListener(ToggleListener l) {
        GuidesData.addListener(l, ToggleListener.class, this.listeners);
    }

    public final void removeToggleListener(ToggleListener l) {
        GuidesData.removeListener(l, ToggleListener.class, this.listeners);
    }

    public final void fireToggleChanged(boolean bToggle) {
        ToggleListener[] ls = this.listeners.getListeners(ToggleListener.class);
        for (ToggleListener l : ls) {
            try {
                l.toggleChanged(bToggle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Show state is registered under EnabledListener and delivered through enabledChanged, not
     * through a show-specific method.
     */
    public final void addShowStateListener(EnabledListener l) {
        GuidesData.addListener(l, EnabledListener.class, this.listeners);
    }

    public final void removeShowStateListener(EnabledListener l) {
        GuidesData.removeListener(l, EnabledListener.class, this.listeners);
    }

    public final void fireShowStateChanged(boolean bShow) {
        EnabledListener[] ls = this.listeners.getListeners(EnabledListener.class);
        for (EnabledListener l : ls) {
            try {
                l.enabledChanged(bShow);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display state uses VisibilityListener and is delivered through visibilityChanged, apart from
     * the show state above.
     */
    public final void addDisplayStateListener(VisibilityListener l) {
        GuidesData.addListener(l, VisibilityListener.class, this.listeners);
    }

    public final void removeDisplayStateListener(VisibilityListener l) {
        GuidesData.removeListener(l, VisibilityListener.class, this.listeners);
    }

    public final void fireDisplayStateChanged(boolean bDisplay) {
        VisibilityListener[] ls = this.listeners.getListeners(VisibilityListener.class);
        for (VisibilityListener l : ls) {
            try {
                l.visibilityChanged(bDisplay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // the names the chart container uses for the listeners above

    public final void addCrossStateListener(DrawCrossListener l) { addDrawCrossListener(l); }

    /**
     * The cross-state names act on the same DrawCrossListener entries as addDrawCrossListener and
     * removeDrawCrossListener.
     */
    public final void removeCrossStateListener(DrawCrossListener l) { removeDrawCrossListener(l); }

    /**
     * Gridding state shares the ToggleListener registration, so a gridding listener also receives
     * every fireToggleChanged call.
     */
    public final void addGriddingStateListener(ToggleListener l) { addToggleListener(l); }

    public final void removeGriddingStateListener(ToggleListener l) { removeToggleListener(l); }

    /**
     * Indent state shares the EnabledListener registration and is fired by fireShowStateChanged.
     */
    public final void addIndentStateListener(EnabledListener l) { addShowStateListener(l); }

    public final void removeIndentStateListener(EnabledListener l) { removeShowStateListener(l); }

    /**
     * Nail state shares the VisibilityListener registration and is fired by
     * fireDisplayStateChanged.
     */
    public final void addNailStateListener(VisibilityListener l) { addDisplayStateListener(l); }

    public final void removeNailStateListener(VisibilityListener l) { removeDisplayStateListener(l); }

    /**
     * History data-unit listeners are the same FrameEventListener entries that
     * fireCrossLineDataChanged calls.
     */
    public final void addHisDataUnitsChangeListener(FrameEventListener l) { addCrossLineDataListener(l); }

    public final void removeHisDataUnitsChangeListener(FrameEventListener l) { removeCrossLineDataListener(l); }

    /**
     * Same GuidesDataTypeListener entries as the shorter-named pair, so a listener added through
     * either name is removed through either name.
     */
    public final void addGuidesDataTypeChangeListener(GuidesDataTypeListener l) { addGuidesDataTypeListener(l); }

    public final void removeGuidesDataTypeChangeListener(GuidesDataTypeListener l) { removeGuidesDataTypeListener(l); }

    /**
     * Same CrossLineLocateListener entries as addCrossLineLocateListener, fired by
     * fireCrossLineLocateChanged.
     */
    public final void addCrossLineLocateChangeListener(CrossLineLocateListener l) { addCrossLineLocateListener(l); }

    public final void removeCrossLineLocateChangeListener(CrossLineLocateListener l) { removeCrossLineLocateListener(l); }
}
