/*
 * Keeps guide listeners in a Swing EventListenerList; adding and removing go through static
 * helpers on GuidesData that take this list, and fireGuidesChanged passes one guide data type to
 * each registered listener.
 */
package unnamed;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.frame.canvas.guides.GuidesListener;

import javax.swing.event.EventListenerList;

/**
 * 引导事件调度器。
 */
public final class GuideEventDispatcher {
	private EventListenerList listeners = new EventListenerList();	//事件列表。
	
	public final void addGuideListener(GuidesListener listener)
	{
		GuidesData.addListener(listener, GuidesListener.class, listeners);
	}
	
	public final void removeGuideListener(GuidesListener listener)
	{
		GuidesData.removeListener(listener, GuidesListener.class, listeners);
	}
	
	private void fireGuidesChanged(GuidesDataType guideData) {
		// getListeners returns a fresh array, so a listener removed during the loop still gets
		// this call.
		GuidesListener[] listenerArr = listeners.getListeners(GuidesListener.class);
		for(GuidesListener listener : listenerArr)
		{
			listener.guidesChanged(guideData);
		}
	}
}
