package allone.wrtc.frame.canvas.guides.cci;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * The CCI parameters in the trend settings (fields built from the pen's default parameters).
 */
public final class CCIParamCfg extends GuideParamCfg {

    private static final long serialVersionUID = -942825547331572750L;

    /**
     * Ties these fields to the CCI indicator through its tag.
     */
    @Override
    public String getGuidesID() {
        return CCIGuideDefinition.TAG;
    }
}
