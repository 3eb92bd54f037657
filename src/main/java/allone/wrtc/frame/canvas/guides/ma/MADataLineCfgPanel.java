/*
 * Settings panel for MA lines that shows each line under a label built from its configured period.
 */
package allone.wrtc.frame.canvas.guides.ma;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesListener;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;

/**
 * MA settings: the five periods and the style, each line labelled with its period (e.g. "MA12").
 */
public final class MADataLineCfgPanel extends DataLineCfgPanel {
	private static final long serialVersionUID = 4520191873470553212L;

	public MADataLineCfgPanel(GuidesListener guidesConfig) {
		super(guidesConfig);
	}

	@Override
	protected final String getLineLabel(String lineName) {
		GuidesDataType type = pen == null ? null : pen.getDataType();
		if (type == null || type.getGuidesParam() == null || !lineName.startsWith("MA"))
			return lineName;
		// The lookup key matches MAGuideDefinition's period keys. A period of 12.0 on MA1 is
		// rounded and gives MA12, while a missing period keeps the plain name.
		Double period = type.getGuidesParam().getParam("period_" + lineName);
		return period == null ? lineName : MAGuideDefinition.GUIDES_ID + Math.round(period.doubleValue());
	}
}
