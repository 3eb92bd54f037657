package allone.wrtc.frame.canvas.guides.ao;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * The AO parameters in the trend settings (fields built from the pen's default parameters).
 */
public final class AOParamCfg extends GuideParamCfg {

    private static final long serialVersionUID = -3393786785371756359L;

    @Override
    public String getGuidesID() {
        return AOGuideDefinition.TAG;
    }
}
