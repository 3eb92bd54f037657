package allone.wrtc.frame.canvas.guides.osma;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * The OSMA parameters in the trend settings (fields built from the pen's default parameters).
 */
public final class OSMAParamCfg extends GuideParamCfg {

    private static final long serialVersionUID = -1540589458064794240L;

    @Override
    public String getGuidesID() {
        return OSMAGuideDefinition.TAG;
    }
}
