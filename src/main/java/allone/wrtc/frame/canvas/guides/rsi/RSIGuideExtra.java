package allone.wrtc.frame.canvas.guides.rsi;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.frame.canvas.guides.GuideSignals;
import unnamed.DataPoint;
import unnamed.GuidesResolver;

/**
 * The signals of RSI: buy where RSI rises up through 30, sell where it falls down through 70. One point per bar,
 * newest first.
 */
public final class RSIGuideExtra implements GuidesResolver {

    @Override
    public DataPoint[] resolve(GuidesData guidesData) {
        if (guidesData == null)
            return null;
        return GuideSignals.leavingZones(GuideSignals.values(guidesData.getItems(RSIGuideDefinition.RSI_LINE)), 30, 70);
    }

    @Override
    public String getGuideId() {
        return RSIGuideDefinition.TAG;
    }
}
