package allone.wrtc.frame.canvas.guides.boll;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * The BOLL parameters in the trend settings (fields built from the pen's default parameters).
 */
public final class BOLLParamCfg extends GuideParamCfg {

    private static final long serialVersionUID = -2172272721219593114L;

    /**
     * Ties these fields to the BOLL indicator through its tag.
     */
    @Override
    public String getGuidesID() {
        return BOLLGuideDefinition.TAG;
    }
}
