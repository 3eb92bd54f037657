/*
 * Keeps its own Swing listener list for trend listeners. Adding and removing go through the shared
 * GuidesData helpers and ignore null, and both methods are private to this class.
 */
package allone.wrtc.datastore.trendjudge;

import javax.swing.event.EventListenerList;

import allone.wrtc.datastore.guides.GuidesData;

/**
 * 継承されたトレンドデータクラス(抽象クラス)において、リスナーの登録をサポートする
 * 
 *
 */
public final class TrendListenerSupport {
	private EventListenerList listeners;
	
	public TrendListenerSupport() {
		reset();
	}
	
	private void reset() {
		listeners = new EventListenerList();
	}
	
	private void addListener(TrendListener l) {
		if(l != null) {
			GuidesData.addListener(l, TrendListener.class, listeners);
		}
	}
	
	private void removeListener(TrendListener l) {
		if(l != null) {
			GuidesData.removeListener(l, TrendListener.class, listeners);
		}
	}
}
