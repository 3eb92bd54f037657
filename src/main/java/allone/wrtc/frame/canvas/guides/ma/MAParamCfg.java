package allone.wrtc.frame.canvas.guides.ma;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * The MA parameters in the trend settings (fields built from the pen's default parameters).
 */
public final class MAParamCfg extends GuideParamCfg {

    private static final long serialVersionUID = 1034203002833626778L;

    @Override
    public String getGuidesID() {
        return MAGuideDefinition.GUIDES_ID;
    }
}
