package allone.wrtc.frame.canvas.guides.sar;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.frame.canvas.guides.GuideSignals;
import unnamed.DataPoint;
import unnamed.GuidesResolver;

/**
 * The signals of SAR: buy where the close rises above the SAR (the SAR turns below the price), sell where it falls
 * below it (the close is read from the data's history). One point per bar, newest first.
 */
public final class SARGuideHandler implements GuidesResolver {

    @Override
    public DataPoint[] resolve(GuidesData guidesData) {
        if (guidesData == null)
            return null;
        return GuideSignals.crossing(GuideSignals.prices(guidesData.getHistory(), 0),
                GuideSignals.values(guidesData.getItems(SARGuideDefinition.SAR_LINE)));
    }

    @Override
    public String getGuideId() {
        return SARGuideDefinition.TAG;
    }
}
