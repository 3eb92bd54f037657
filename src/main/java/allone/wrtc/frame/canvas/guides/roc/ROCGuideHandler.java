package allone.wrtc.frame.canvas.guides.roc;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.frame.canvas.guides.GuideSignals;
import unnamed.DataPoint;
import unnamed.GuidesResolver;

/**
 * The signals of ROC: buy where ROC rises above zero, sell where it falls below zero. One point per bar, newest
 * first.
 */
public final class ROCGuideHandler implements GuidesResolver {

    @Override
    public DataPoint[] resolve(GuidesData guidesData) {
        if (guidesData == null)
            return null;
        float[] roc = GuideSignals.values(guidesData.getItems(ROCGuideDefinition.ROC_LINE));
        return GuideSignals.crossing(roc, GuideSignals.level(0, roc.length));
    }

    @Override
    public String getGuideId() {
        return ROCGuideDefinition.TAG;
    }
}
