package allone.wrtc.frame.canvas.guides.wr;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * The WR parameters in the trend settings (fields built from the pen's default parameters).
 */
public final class WRParamCfg extends GuideParamCfg {

    private static final long serialVersionUID = 2457539707463811378L;

    @Override
    public String getGuidesID() {
        return WRGuideDefinition.TAG;
    }
}
