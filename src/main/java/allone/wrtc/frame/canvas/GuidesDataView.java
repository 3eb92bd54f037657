package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;

/**
 * The trend result view (TrendResultView): takes new parameters and switches to another indicator type/instrument.
 */
public interface GuidesDataView extends CanvasControl {
	public void setGuidesParam(GuidesParam guidesParam);

	public void switchGuidesDataType(GuidesDataType guidesDataType, Instrument instrument);

	/** the number of values shown */
	public int getDataCount();
}
