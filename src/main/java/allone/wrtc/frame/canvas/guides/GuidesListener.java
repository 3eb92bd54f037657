package allone.wrtc.frame.canvas.guides;

import allone.wrtc.datastore.guides.GuidesDataType;

import java.util.EventListener;

/**
 * Told when the indicator data of a type changed (GuideEventDispatcher).
 */
public interface GuidesListener extends EventListener {
	void guidesChanged(GuidesDataType guidesDataType);
}
