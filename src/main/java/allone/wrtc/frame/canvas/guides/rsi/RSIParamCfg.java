package allone.wrtc.frame.canvas.guides.rsi;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * The RSI parameters in the trend settings (fields built from the pen's default parameters).
 */
public final class RSIParamCfg extends GuideParamCfg {

    private static final long serialVersionUID = 1174160471315441501L;

    @Override
    public String getGuidesID() {
        return RSIGuideDefinition.TAG;
    }
}
