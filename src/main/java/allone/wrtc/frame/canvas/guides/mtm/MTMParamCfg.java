package allone.wrtc.frame.canvas.guides.mtm;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * The MTM parameters in the trend settings (fields built from the pen's default parameters).
 */
public final class MTMParamCfg extends GuideParamCfg {

    private static final long serialVersionUID = 3041991957098721674L;

    @Override
    public String getGuidesID() {
        return MTMGuideDefinition.TAG;
    }
}
