package allone.wrtc.frame.canvas.guides.mtm;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.frame.canvas.guides.GuideSignals;
import unnamed.DataPoint;
import unnamed.GuidesResolver;

/**
 * The signals of MTM: buy where momentum rises above zero, sell where it falls below zero. One point per bar,
 * newest first.
 */
public final class MTMGuideHandler implements GuidesResolver {

    @Override
    public DataPoint[] resolve(GuidesData guidesData) {
        if (guidesData == null)
            return null;
        float[] mtm = GuideSignals.values(guidesData.getItems(MTMGuideDefinition.MTM_LINE));
        return GuideSignals.crossing(mtm, GuideSignals.level(0, mtm.length));
    }

    @Override
    public String getGuideId() {
        return MTMGuideDefinition.TAG;
    }
}
