/*
 * Computes the MACD, signal and histogram lines from bar close prices using
 * MAGuideDefinition.exponentialAverage. createData extracts the closes, calls compute and stores
 * its three arrays, relying on compute returning them in MACD, signal, histogram order. compute is
 * public and static, so it can also be called with a close array directly.
 */
package allone.wrtc.frame.canvas.guides.macd;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.Guide;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.ma.MAGuideDefinition;

/**
 * MACD: MACD = EMA(close, LowerPeriod) - EMA(close, UpperPeriod) (defaults 12 and 26), SIGNAL = EMA(MACD,
 * SignalPeriod) (default 9), HISTOGRAM = MACD - SIGNAL. Each EMA starts with the simple mean of its oldest
 * values (MAGuideDefinition.exponentialAverage). Lines "MACD", "SIGNAL", "HISTOGRAM", newest first.
 */
public final class MACDGuideDefinition implements Guide {

    public static final String TAG = "MACD";
    public static final String MACD_LINE = "MACD";
    public static final String SIGNAL_LINE = "SIGNAL";
    public static final String HISTOGRAM_LINE = "HISTOGRAM";
    public static final String FAST_PARAM = "LowerPeriod";
    public static final String SLOW_PARAM = "UpperPeriod";
    public static final String SIGNAL_PARAM = "SignalPeriod";

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public GuidesData createData(HistoryData[] args, GuidesParam param) {
        float[] close = MAGuideDefinition.closePrices(args);
        if (close == null)
            return null;
        float[][] lines = compute(close, param);
        GuidesData guidesData = new GuidesData(param);
        guidesData.putItems(MACD_LINE, MAGuideDefinition.toItems(MACD_LINE, lines[0]));
        guidesData.putItems(SIGNAL_LINE, MAGuideDefinition.toItems(SIGNAL_LINE, lines[1]));
        guidesData.putItems(HISTOGRAM_LINE, MAGuideDefinition.toItems(HISTOGRAM_LINE, lines[2]));
        return guidesData;
    }

    /** the MACD, signal and histogram values of the closes (newest first) for the MACD parameters */
    public static float[][] compute(float[] close, GuidesParam param) {
        Double f = param.getParam(FAST_PARAM);
        Double s = param.getParam(SLOW_PARAM);
        Double g = param.getParam(SIGNAL_PARAM);
        int fast = f == null ? 12 : f.intValue();
        int slow = s == null ? 26 : s.intValue();
        int signal = g == null ? 9 : g.intValue();
        // Any non-positive period gives three empty lines without calling the averages.
        if (fast <= 0 || slow <= 0 || signal <= 0)
            return new float[][] {new float[0], new float[0], new float[0]};
        float[] fastAverage = MAGuideDefinition.exponentialAverage(close, fast);
        float[] slowAverage = MAGuideDefinition.exponentialAverage(close, slow);
        // Both averages hold bar i at position i, so cutting to the shorter one keeps only the
        // bars where both exist, whichever period is larger. Example with 40 closes and periods
        // 12, 26, 9: the averages hold 29 and 15 values, MACD 15, signal and histogram 7.
        float[] macd = new float[Math.min(fastAverage.length, slowAverage.length)];
        for (int i = 0; i < macd.length; i++)
            macd[i] = fastAverage[i] - slowAverage[i];
        float[] signalLine = MAGuideDefinition.exponentialAverage(macd, signal);
        // The histogram takes the signal's length, so it pairs each signal value with the MACD
        // value of the same bar.
        float[] histogram = new float[signalLine.length];
        for (int i = 0; i < histogram.length; i++)
            histogram[i] = macd[i] - signalLine[i];
        return new float[][] {macd, signalLine, histogram};
    }
}
