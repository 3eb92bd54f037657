package allone.wrtc.frame.canvas.guides.psy;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.frame.canvas.guides.GuideSignals;
import unnamed.DataPoint;
import unnamed.GuidesResolver;

/**
 * The signals of PSY: buy where PSY rises up through 25, sell where it falls down through 75. One point per bar,
 * newest first.
 */
public final class PSYGuideHandler implements GuidesResolver {

    @Override
    public DataPoint[] resolve(GuidesData guidesData) {
        if (guidesData == null)
            return null;
        return GuideSignals.leavingZones(GuideSignals.values(guidesData.getItems(PSYGuideDefinition.PSY_LINE)), 25, 75);
    }

    @Override
    public String getGuideId() {
        return PSYGuideDefinition.TAG;
    }
}
