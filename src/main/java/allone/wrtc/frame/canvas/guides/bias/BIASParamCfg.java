package allone.wrtc.frame.canvas.guides.bias;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * The BIAS parameters in the trend settings (fields built from the pen's default parameters).
 */
public final class BIASParamCfg extends GuideParamCfg {

    private static final long serialVersionUID = 254785414903937124L;

    @Override
    public String getGuidesID() {
        return BIASGuideDefinition.TAG;
    }
}
