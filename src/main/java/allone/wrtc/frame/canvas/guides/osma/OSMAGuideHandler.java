package allone.wrtc.frame.canvas.guides.osma;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.frame.canvas.guides.GuideSignals;
import unnamed.DataPoint;
import unnamed.GuidesResolver;

/**
 * The signals of OSMA: buy where OsMA rises above zero, sell where it falls below zero. One point per bar, newest
 * first.
 */
public final class OSMAGuideHandler implements GuidesResolver {

    @Override
    public DataPoint[] resolve(GuidesData guidesData) {
        if (guidesData == null)
            return null;
        float[] osma = GuideSignals.values(guidesData.getItems(OSMAGuideDefinition.OSMA_LINE));
        return GuideSignals.crossing(osma, GuideSignals.level(0, osma.length));
    }

    @Override
    public String getGuideId() {
        return OSMAGuideDefinition.TAG;
    }
}
