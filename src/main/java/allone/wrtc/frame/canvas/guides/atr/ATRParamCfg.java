package allone.wrtc.frame.canvas.guides.atr;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * The ATR parameters in the trend settings (fields built from the pen's default parameters).
 */
public final class ATRParamCfg extends GuideParamCfg {

    private static final long serialVersionUID = 1509948774559842048L;

    @Override
    public String getGuidesID() {
        return ATRGuideDefinition.TAG;
    }
}
