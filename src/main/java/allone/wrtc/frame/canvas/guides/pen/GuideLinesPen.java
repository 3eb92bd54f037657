package allone.wrtc.frame.canvas.guides.pen;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.comm.DataLineProperty;

import java.awt.Color;

/**
 * The pen of the indicators that have no pen of their own: draws each line of the indicator's data in the
 * colours of the guides palette (the line's place in {@code lineNames} picks the colour), with the legend
 * "NAME[p1,p2,..]" of GuidePenParam. The default parameters are the ones given to it.
 */
public final class GuideLinesPen extends GuidePenParam {

	private GuidesParam defaultParam;

	private String[] lineNames;

	public GuideLinesPen(GuidesParam defaultParam, String[] lineNames) {
		super();
		this.defaultParam = defaultParam;
		this.lineNames = lineNames;
		dataType.setGuidesParam(createDefaultParam());
		updateClientColor();
	}

	@Override
	public final GuidesParam createDefaultParam() {
		return defaultParam == null ? null : defaultParam.clone();
	}

	@Override
	public final String getGuidesName() {
		return defaultParam == null ? super.getGuidesName() : defaultParam.getGuideID();
	}

	/** the line colours from the guides palette (follows colour changes) */
	@Override
	public final void updateClientColor() {
		if (lineNames == null)
			return;
		Color[] palette = {WrtcColor.Color_GuidesPen_MA_MA1, WrtcColor.Color_GuidesPen_MA_MA2,
				WrtcColor.Color_GuidesPen_MA_MA3, WrtcColor.Color_GuidesPen_MA_MA4, WrtcColor.Color_GuidesPen_MA_MA5};
		for (int i = 0; i < lineNames.length; i++) {
			DataLineProperty prop = getDataLineProperty(lineNames[i]);
			if (prop == null)
				prop = new DataLineProperty(lineNames[i]);
			prop.setLineColor(palette[i % palette.length]);
			setDataLineProperty(lineNames[i], prop);
		}
	}

	@Override
	public final String toString() {
		return getGuidesName();
	}
}
