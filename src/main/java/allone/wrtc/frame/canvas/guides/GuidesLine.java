package allone.wrtc.frame.canvas.guides;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesListener;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

/**
 * The line of one pen as the GuidesManager sees it: a listener of the pen's indicator data type that hands
 * each new result to the pen (and clears it when the data is cleared).
 */
public final class GuidesLine implements GuidesListener {
	private final GuidePenParam pen;

	public GuidesLine(GuidePenParam pen) {
		this.pen = pen;
	}

	public final GuidePenParam getPen() {
		return pen;
	}

	@Override
	public final GuidesDataType getDataType() {
		return pen.getDataType();
	}

	@Override
	public final void onGuidesData(GuidesData gdData) {
		pen.setGuidesData(gdData);
	}

	@Override
	public final void onCleared() {
		pen.setGuidesData(null);
	}
}
