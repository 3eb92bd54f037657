/*
 * Delivers history index changes, history data changes and guides list changes to listeners kept
 * in one EventListenerList keyed by listener interface. A HistoryListener registered once receives
 * both indexChanged and historyChanged. Each fire method loops over an array of the current
 * listeners, printing and skipping any Exception so the remaining listeners still run.
 */
package unnamed;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataType;

import javax.swing.event.EventListenerList;

public final class HistoryEventNotifier {
    private EventListenerList listeners = new EventListenerList();

    public final void addHistoryIndexListener(HistoryListener l) {
        GuidesData.addListener(l, HistoryListener.class, this.listeners);
    }

    public final void removeHistoryIndexListener(HistoryListener l) {
        GuidesData.removeListener(l, HistoryListener.class, this.listeners);
    }

    public final void fireHistoryIndexChanged(int index) {
        HistoryListener[] ls = this.listeners.getListeners(HistoryListener.class);
        for (HistoryListener l : ls) {
            try {
                l.indexChanged(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Goes to the same HistoryListener set as fireHistoryIndexChanged; a data change has no
     * registration of its own.
     */
    public final void fireHistoryDataChanged(HistoryData hd) {
        HistoryListener[] ls = this.listeners.getListeners(HistoryListener.class);
        for (HistoryListener l : ls) {
            try {
                l.historyChanged(hd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void addGuidesListListener(GuidesListener2 l) {
        GuidesData.addListener(l, GuidesListener2.class, this.listeners);
    }

    private void removeGuidesListListener(GuidesListener2 l) {
        GuidesData.removeListener(l, GuidesListener2.class, this.listeners);
    }

    /**
     * Forwards unchanged to fireGuidesListChanged, so both names notify the same GuidesListener2
     * set with the same array.
     */
    public final void fireGuidesChanged(GuidesDataType[] guidesList) {
        fireGuidesListChanged(guidesList);
    }

    public final void fireGuidesListChanged(GuidesDataType[] guidesList) {
        GuidesListener2[] ls = this.listeners.getListeners(GuidesListener2.class);
        for (GuidesListener2 l : ls) {
            try {
                l.guidesListChanged(guidesList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
