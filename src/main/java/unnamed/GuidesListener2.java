package unnamed;

import java.util.EventListener;

import allone.wrtc.datastore.guides.GuidesDataType;

/** Told the guides (indicators) a chart or a chart container shows now. */
public interface GuidesListener2 extends EventListener {
	void guidesListChanged(GuidesDataType[] types);
}
