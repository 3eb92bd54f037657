package allone.wrtc.frame.tools;

import allone.wrtc.datastore.guides.GuidesDataType;
import unnamed.GuidesDataTypeListener;

/** Tells the trend analysis action that the guide it analyses got another type. */
final class AnalyzeGuidesTypeListener implements GuidesDataTypeListener {

	private final ActionFactory$AnalyzeAction action;

	AnalyzeGuidesTypeListener(ActionFactory$AnalyzeAction action) {
		this.action = action;
	}

	public void guidesDataTypeChanged(GuidesDataType oldType, GuidesDataType newType) {
		action.guidesDataTypeChanged(oldType, newType);
	}
}
