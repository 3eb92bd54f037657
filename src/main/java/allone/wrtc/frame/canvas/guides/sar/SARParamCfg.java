package allone.wrtc.frame.canvas.guides.sar;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * The SAR parameters in the trend settings (fields built from the pen's default parameters).
 */
public final class SARParamCfg extends GuideParamCfg {

    private static final long serialVersionUID = -4513675883192229462L;

    @Override
    public String getGuidesID() {
        return SARGuideDefinition.TAG;
    }
}
