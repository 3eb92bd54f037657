package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesDataType;

public interface GuidesCanvasControl extends CanvasControl{
	public void setGuidesInstrument(GuidesDataType guidesDataType,Instrument instrument);
}
