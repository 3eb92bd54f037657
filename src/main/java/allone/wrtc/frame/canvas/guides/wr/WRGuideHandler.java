package allone.wrtc.frame.canvas.guides.wr;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.frame.canvas.guides.GuideSignals;
import unnamed.DataPoint;
import unnamed.GuidesResolver;

/**
 * The signals of WR: buy where %R rises up through -80, sell where it falls down through -20. One point per bar,
 * newest first.
 */
public final class WRGuideHandler implements GuidesResolver {

    @Override
    public DataPoint[] resolve(GuidesData guidesData) {
        if (guidesData == null)
            return null;
        return GuideSignals.leavingZones(GuideSignals.values(guidesData.getItems(WRGuideDefinition.WR_LINE)), -80, -20);
    }

    @Override
    public String getGuideId() {
        return WRGuideDefinition.TAG;
    }
}
