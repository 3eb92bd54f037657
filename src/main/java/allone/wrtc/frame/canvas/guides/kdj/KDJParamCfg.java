package allone.wrtc.frame.canvas.guides.kdj;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * The KDJ parameters in the trend settings (fields built from the pen's default parameters).
 */
public final class KDJParamCfg extends GuideParamCfg {

    private static final long serialVersionUID = 1943389462010095399L;

    @Override
    public String getGuidesID() {
        return "KDJ";
    }
}
