package allone.wrtc.frame.canvas.guides.roc;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * The ROC parameters in the trend settings (fields built from the pen's default parameters).
 */
public final class ROCParamCfg extends GuideParamCfg {

    private static final long serialVersionUID = -979908695560427241L;

    @Override
    public String getGuidesID() {
        return ROCGuideDefinition.TAG;
    }
}
