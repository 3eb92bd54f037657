package allone.wrtc.frame.canvas.guides.cci;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.frame.canvas.guides.GuideSignals;
import unnamed.DataPoint;
import unnamed.GuidesResolver;

/**
 * The signals of CCI: buy where CCI rises up through -100, sell where it falls down through +100. One point per
 * bar, newest first.
 */
public final class CCIGuideExtra implements GuidesResolver {

    @Override
    public DataPoint[] resolve(GuidesData guidesData) {
        if (guidesData == null)
            return null;
        float[] cci = GuideSignals.values(guidesData.getItems(CCIGuideDefinition.CCI_LINE));
        return GuideSignals.leavingZones(cci, -100, 100);
    }

    @Override
    public String getGuideId() {
        return CCIGuideDefinition.TAG;
    }
}
