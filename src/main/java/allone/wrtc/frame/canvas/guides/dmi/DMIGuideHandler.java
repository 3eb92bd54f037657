package allone.wrtc.frame.canvas.guides.dmi;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.frame.canvas.guides.GuideSignals;
import unnamed.DataPoint;
import unnamed.GuidesResolver;

/**
 * The signals of DMI: buy where +DI rises above -DI, sell where it falls below it. One point per bar, newest
 * first.
 */
public final class DMIGuideHandler implements GuidesResolver {

    @Override
    public DataPoint[] resolve(GuidesData guidesData) {
        if (guidesData == null)
            return null;
        return GuideSignals.crossing(GuideSignals.values(guidesData.getItems(DMIGuideDefinition.PDI_LINE)),
                GuideSignals.values(guidesData.getItems(DMIGuideDefinition.MDI_LINE)));
    }

    @Override
    public String getGuideId() {
        return DMIGuideDefinition.TAG;
    }
}
