/*
 * Builds the PSY line from closes read through MAGuideDefinition.closePrices, counting rising
 * steps in a sliding window of N comparisons, and wraps the percentages with
 * MAGuideDefinition.toItems.
 */
package allone.wrtc.frame.canvas.guides.psy;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.Guide;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.ma.MAGuideDefinition;

/**
 * Psychological line: PSY = 100 * (number of bars closing above the close before them among the last N bars) / N
 * (param "N", default 12). Line "PSY", newest first.
 */
public final class PSYGuideDefinition implements Guide {

    public static final String TAG = "PSY";
    public static final String PSY_LINE = "PSY";
    public static final String N_PARAM = "N";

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
        int N = n == null ? 12 : n.intValue();
        // Each value needs N+1 closes, so 20 closes with N=12 give 8 values; N of zero or less
        // gives an empty line and never divides by zero.
        float[] psy = new float[N > 0 ? Math.max(close.length - N, 0) : 0];
        for (int i = 0; i < psy.length; i++) {
            int up = 0;
            for (int k = i; k < i + N; k++) {
                // The highest index read, k+1, is at most i+N, which equals close.length-1.
                if (close[k] > close[k + 1])
                    up++;
            }
            psy[i] = 100f * up / N;
        }
        GuidesData guidesData = new GuidesData(param);
        guidesData.putItems(PSY_LINE, MAGuideDefinition.toItems(PSY_LINE, psy));
        return guidesData;
    }
}
