package allone.wrtc.frame.canvas.guides.boll;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.frame.canvas.guides.GuideSignals;
import unnamed.DataPoint;
import unnamed.GuidesResolver;

/**
 * The signals of BOLL: buy where the close comes back up into the bands through the lower band, sell where it
 * comes back down through the upper band (the close is read from the data's history). One point per bar, newest
 * first.
 */
public final class BOLLGuideHandler implements GuidesResolver {

    @Override
    public DataPoint[] resolve(GuidesData guidesData) {
        if (guidesData == null)
            return null;
        float[] close = GuideSignals.prices(guidesData.getHistory(), 0);
        float[] lower = GuideSignals.values(guidesData.getItems(BOLLGuideDefinition.LOWER_LINE));
        float[] upper = GuideSignals.values(guidesData.getItems(BOLLGuideDefinition.UPPER_LINE));
        int n = Math.min(close.length, Math.min(lower.length, upper.length));
        double[] signals = new double[Math.max(n - 1, 0)];
        for (int i = n - 2; i >= 0; i--) {
            if (close[i + 1] < lower[i + 1] && close[i] >= lower[i])
                signals[i] = 100;
            else if (close[i + 1] > upper[i + 1] && close[i] <= upper[i])
                signals[i] = -100;
        }
        return GuideSignals.toPoints(signals);
    }

    @Override
    public String getGuideId() {
        return BOLLGuideDefinition.TAG;
    }
}
