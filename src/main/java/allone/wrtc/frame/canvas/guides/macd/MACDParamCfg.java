package allone.wrtc.frame.canvas.guides.macd;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * The MACD parameters in the trend settings (fields built from the pen's default parameters).
 */
public final class MACDParamCfg extends GuideParamCfg {

    private static final long serialVersionUID = -1552174680901684425L;

    @Override
    public String getGuidesID() {
        return MACDGuideDefinition.TAG;
    }
}
