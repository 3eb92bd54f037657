/*
 * Turns bars into the AO line: the median price of each bar is averaged over a fast and a slow
 * period, and each AO value is the fast mean minus the slow mean at the same index.
 */
package allone.wrtc.frame.canvas.guides.ao;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.Guide;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.GuideSignals;
import allone.wrtc.frame.canvas.guides.ma.MAGuideDefinition;

/**
 * Awesome oscillator: the simple mean of the median price (high+low)/2 over FastPeriod bars (default 5) minus
 * that over SlowPeriod bars (default 34). Line "AO", newest first.
 */
public final class AOGuideDefinition implements Guide {

    public static final String TAG = "AO";
    public static final String AO_LINE = "AO";
    public static final String FAST_PARAM = "FastPeriod";
    public static final String SLOW_PARAM = "SlowPeriod";

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public GuidesData createData(HistoryData[] args, GuidesParam param) {
        // When MAGuideDefinition.closePrices gives null for the history, no data is made at all.
        if (MAGuideDefinition.closePrices(args) == null)
            return null;
        float[] high = GuideSignals.prices(args, 1);
        float[] low = GuideSignals.prices(args, 2);
        float[] median = new float[high.length];
        // A bar with high 10.5 and low 9.5 gives a median of 10.0.
        for (int i = 0; i < median.length; i++)
            median[i] = (high[i] + low[i]) / 2;
        Double f = param.getParam(FAST_PARAM);
        Double s = param.getParam(SLOW_PARAM);
        // A missing parameter falls back to its default; a fractional one is truncated by
        // intValue.
        int fast = f == null ? 5 : f.intValue();
        int slow = s == null ? 34 : s.intValue();
        // A period of zero or less gives an empty mean, so the AO line comes out empty instead of
        // failing.
        float[] fastAverage = fast > 0 ? MAGuideDefinition.simpleAverage(median, fast) : new float[0];
        float[] slowAverage = slow > 0 ? MAGuideDefinition.simpleAverage(median, slow) : new float[0];
        // Only indices that exist in both means get an AO value.
        float[] ao = new float[Math.min(fastAverage.length, slowAverage.length)];
        for (int i = 0; i < ao.length; i++)
            ao[i] = fastAverage[i] - slowAverage[i];
        GuidesData guidesData = new GuidesData(param);
        guidesData.putItems(AO_LINE, MAGuideDefinition.toItems(AO_LINE, ao));
        return guidesData;
    }
}
