package allone.wrtc.frame.canvas.guides;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesManager;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

/**
 * The data store of one pen: when the indicator data of the pen's type changed it fetches the data again
 * from the GuidesManager and hands it to the pen.
 */
public final class GuidesStore implements GuidesListener {
	private final GuidePenParam pen;

	public GuidesStore(GuidePenParam pen) {
		this.pen = pen;
	}

	@Override
	public final void guidesChanged(GuidesDataType guidesDataType) {
		GuidesDataType type = pen.getDataType();
		if (type == null || guidesDataType == null || !guidesDataType.equals(type))
			return;
		pen.setGuidesData(GuidesManager.getInstance().findGuides(type));
	}
}
