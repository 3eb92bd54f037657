package allone.wrtc.frame.canvas.guides.atr;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.frame.canvas.guides.GuideSignals;
import unnamed.DataPoint;
import unnamed.GuidesResolver;

/**
 * The signals of ATR: volatility breakout: buy where the close rises more than the previous ATR above the previous
 * close, sell where it falls more than that below it (the closes are read from the data's history). One point per
 * bar, newest first.
 */
public final class ATRGuideHandler implements GuidesResolver {

    @Override
    public DataPoint[] resolve(GuidesData guidesData) {
        if (guidesData == null)
            return null;
        float[] close = GuideSignals.prices(guidesData.getHistory(), 0);
        float[] atr = GuideSignals.values(guidesData.getItems(ATRGuideDefinition.ATR_LINE));
        int n = Math.min(close.length, atr.length);
        double[] signals = new double[Math.max(n - 1, 0)];
        for (int i = n - 2; i >= 0; i--) {
            if (close[i] - close[i + 1] > atr[i + 1])
                signals[i] = 100;
            else if (close[i + 1] - close[i] > atr[i + 1])
                signals[i] = -100;
        }
        return GuideSignals.toPoints(signals);
    }

    @Override
    public String getGuideId() {
        return ATRGuideDefinition.TAG;
    }
}
