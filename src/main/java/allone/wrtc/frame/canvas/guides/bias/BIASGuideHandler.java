package allone.wrtc.frame.canvas.guides.bias;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.frame.canvas.guides.GuideSignals;
import unnamed.DataPoint;
import unnamed.GuidesResolver;

/**
 * The signals of BIAS: buy where the short BIAS (BIAS1) rises above zero (the close above its mean), sell where it
 * falls below zero. One point per bar, newest first.
 */
public final class BIASGuideHandler implements GuidesResolver {

    @Override
    public DataPoint[] resolve(GuidesData guidesData) {
        if (guidesData == null)
            return null;
        float[] bias = GuideSignals.values(guidesData.getItems(BIASGuideDefinition.LINES[0]));
        return GuideSignals.crossing(bias, GuideSignals.level(0, bias.length));
    }

    @Override
    public String getGuideId() {
        return BIASGuideDefinition.TAG;
    }
}
