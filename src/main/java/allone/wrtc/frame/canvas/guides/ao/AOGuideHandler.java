package allone.wrtc.frame.canvas.guides.ao;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.frame.canvas.guides.GuideSignals;
import unnamed.DataPoint;
import unnamed.GuidesResolver;

/**
 * The signals of AO: buy where AO rises above zero, sell where it falls below zero. One point per bar, newest
 * first.
 */
public final class AOGuideHandler implements GuidesResolver {

    @Override
    public DataPoint[] resolve(GuidesData guidesData) {
        if (guidesData == null)
            return null;
        float[] ao = GuideSignals.values(guidesData.getItems(AOGuideDefinition.AO_LINE));
        return GuideSignals.crossing(ao, GuideSignals.level(0, ao.length));
    }

    @Override
    public String getGuideId() {
        return AOGuideDefinition.TAG;
    }
}
