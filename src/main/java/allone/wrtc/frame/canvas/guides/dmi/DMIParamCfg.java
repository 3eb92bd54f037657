package allone.wrtc.frame.canvas.guides.dmi;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * The DMI parameters in the trend settings (fields built from the pen's default parameters).
 */
public final class DMIParamCfg extends GuideParamCfg {

    private static final long serialVersionUID = -1260490656167727573L;

    /**
     * Ties these fields to the DMI indicator through its tag.
     */
    @Override
    public String getGuidesID() {
        return DMIGuideDefinition.TAG;
    }
}
