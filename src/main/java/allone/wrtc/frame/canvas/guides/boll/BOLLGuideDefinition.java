/*
 * Computes Bollinger band lines from bar close prices and stores them in a GuidesData keyed by
 * line name. It reuses MAGuideDefinition for the close extraction, the simple mean and the
 * conversion to items, so all three lines share its newest-first indexing and hold one value per
 * full N-bar window.
 */
package allone.wrtc.frame.canvas.guides.boll;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.Guide;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.ma.MAGuideDefinition;

/**
 * Bollinger bands: MID = simple mean of the close over N bars (param "N", default 20), UPPER/LOWER = MID plus/minus
 * K standard deviations (population) of those closes (param "K", default 2). Lines "MID", "UPPER", "LOWER",
 * newest first.
 */
public final class BOLLGuideDefinition implements Guide {

    public static final String TAG = "BOLL";
    public static final String MID_LINE = "MID";
    public static final String UPPER_LINE = "UPPER";
    public static final String LOWER_LINE = "LOWER";
    public static final String N_PARAM = "N";
    public static final String K_PARAM = "K";

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public GuidesData createData(HistoryData[] args, GuidesParam param) {
        float[] close = MAGuideDefinition.closePrices(args);
        if (close == null)
            return null;
        Double n = param.getParam(N_PARAM);
        Double k = param.getParam(K_PARAM);
        // intValue truncates, so N = 20.7 becomes 20, while K keeps its fraction.
        int N = n == null ? 20 : n.intValue();
        double K = k == null ? 2 : k.doubleValue();
        // A non-positive N leaves all three lines empty, and a history shorter than N also gives
        // empty arrays from simpleAverage.
        float[] mid = N > 0 ? MAGuideDefinition.simpleAverage(close, N) : new float[0];
        float[] upper = new float[mid.length];
        float[] lower = new float[mid.length];
        for (int i = 0; i < mid.length; i++) {
            double sum = 0;
            // j stays in bounds because mid has close.length-N+1 entries, so i+N-1 is at most the
            // oldest index. Example N=2, closes 3,1,2 newest first: mid = 2, 1.5; for i=0 the
            // squared deviations are 1 and 1, so sd = 1, and with K=2 upper = 4 and lower = 0.
            for (int j = i; j < i + N; j++)
                sum += (close[j] - mid[i]) * (double) (close[j] - mid[i]);
            double sd = Math.sqrt(sum / N);
            upper[i] = (float) (mid[i] + K * sd);
            lower[i] = (float) (mid[i] - K * sd);
        }
        GuidesData guidesData = new GuidesData(param);
        guidesData.putItems(MID_LINE, MAGuideDefinition.toItems(MID_LINE, mid));
        guidesData.putItems(UPPER_LINE, MAGuideDefinition.toItems(UPPER_LINE, upper));
        guidesData.putItems(LOWER_LINE, MAGuideDefinition.toItems(LOWER_LINE, lower));
        return guidesData;
    }
}
