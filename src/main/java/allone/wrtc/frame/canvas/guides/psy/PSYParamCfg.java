package allone.wrtc.frame.canvas.guides.psy;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * The PSY parameters in the trend settings (fields built from the pen's default parameters).
 */
public final class PSYParamCfg extends GuideParamCfg {

    private static final long serialVersionUID = -4213785832932413968L;

    @Override
    public String getGuidesID() {
        return PSYGuideDefinition.TAG;
    }
}
