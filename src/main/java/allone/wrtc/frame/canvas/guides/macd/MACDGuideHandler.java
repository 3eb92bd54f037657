package allone.wrtc.frame.canvas.guides.macd;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.frame.canvas.guides.GuideSignals;
import unnamed.DataPoint;
import unnamed.GuidesResolver;

/**
 * The signals of MACD: buy where the MACD line rises above its signal line, sell where it falls below it. One
 * point per bar, newest first.
 */
public final class MACDGuideHandler implements GuidesResolver {

    @Override
    public DataPoint[] resolve(GuidesData guidesData) {
        if (guidesData == null)
            return null;
        return GuideSignals.crossing(GuideSignals.values(guidesData.getItems(MACDGuideDefinition.MACD_LINE)),
                GuideSignals.values(guidesData.getItems(MACDGuideDefinition.SIGNAL_LINE)));
    }

    @Override
    public String getGuideId() {
        return MACDGuideDefinition.TAG;
    }
}
