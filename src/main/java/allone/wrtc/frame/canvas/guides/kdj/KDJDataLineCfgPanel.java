package allone.wrtc.frame.canvas.guides.kdj;

import allone.wrtc.datastore.guides.GuidesListener;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

/**
 * KDJ settings: parameters N, M1, M2 and the K, D, J lines under their language names.
 */
public final class KDJDataLineCfgPanel extends DataLineCfgPanel {
	private static final long serialVersionUID = -3398520262694271640L;

	public KDJDataLineCfgPanel(GuidesListener guidesConfig) {
		super(guidesConfig);
	}

	/**
	 * Maps K, D and J to their names in the current language. Any other line name is shown as it
	 * is.
	 */
	@Override
	protected final String getLineLabel(String lineName) {
		if (KDJGuideDefinition.K_LINE.equals(lineName))
			return WrtcLangCaptain.getLangItem(WrtcLang.KDJDataName_KLine);
		if (KDJGuideDefinition.D_LINE.equals(lineName))
			return WrtcLangCaptain.getLangItem(WrtcLang.KDJDataName_DLine);
		if (KDJGuideDefinition.J_LINE.equals(lineName))
			return WrtcLangCaptain.getLangItem(WrtcLang.KDJDataName_JLine);
		return lineName;
	}
}
