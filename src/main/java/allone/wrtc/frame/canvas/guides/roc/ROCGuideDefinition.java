/*
 * Turns the bars into closes, then in one pass computes each ROC value and, once enough exist, the
 * trailing mean of the last M, collecting both lines as GuidesItem lists put into a new
 * GuidesData.
 */
package allone.wrtc.frame.canvas.guides.roc;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.Guide;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesItem;
import allone.wrtc.datastore.guides.GuidesParam;

import java.util.LinkedList;

/**
 * ROC: rate of change of the close over N bars (param "N", default 12) in percent,
 * ROC = (close - close N bars ago) / (close N bars ago) * 100; ROCMA = simple mean of ROC over M bars
 * (param "M", default 6). Lines "ROC" and "ROCMA", newest first.
 */
public final class ROCGuideDefinition implements Guide {

    public static final String TAG = "ROC";
    public static final String ROC_LINE = "ROC";
    public static final String ROCMA_LINE = "ROCMA";
    public static final String N_PARAM = "N";
    public static final String M_PARAM = "M";

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public GuidesData createData(HistoryData[] args, GuidesParam param) {
        if (args == null)
            return null;
        int len = args.length;
        float[] close = new float[len];
        // close holds args in reverse order, so close[0] is args[len-1]; any element that is not
        // CycleData makes the whole result null.
        for (int t = 0; t < len; t++) {
            if (!(args[len - 1 - t] instanceof CycleData))
                return null;
            close[t] = ((CycleData) args[len - 1 - t]).getClosePrice();
        }
        Double n = param.getParam(N_PARAM);
        Double m = param.getParam(M_PARAM);
        int N = n == null ? 12 : n.intValue();
        int M = m == null ? 6 : m.intValue();
        GuidesData guidesData = new GuidesData(param);
        LinkedList<GuidesItem> rocItems = new LinkedList<GuidesItem>();
        LinkedList<GuidesItem> maItems = new LinkedList<GuidesItem>();
        double[] roc = new double[len];
        // N of zero or less ends the loop at once and leaves both lines empty; 20 bars with N=12
        // give 8 ROC values, for t from 12 to 19.
        for (int t = N; t < len && N > 0; t++) {
            // A zero base close yields 0 rather than an infinite or NaN value.
            roc[t] = close[t - N] == 0 ? 0 : (close[t] - close[t - N]) / (double) close[t - N] * 100;
            GuidesItem item = new GuidesItem(ROC_LINE);
            item.setName(ROC_LINE);
            item.setData((float) roc[t]);
            // addFirst puts the value from the highest index at the front of the list.
            rocItems.addFirst(item);
            // The mean needs M computed ROC values, so it starts at t=N+M-1; with N=12, M=6 and 20
            // bars that is t=17, giving 3 ROCMA values, and M of zero or less gives none.
            if (M > 0 && t >= N + M - 1) {
                double sum = 0;
                for (int k = t - M + 1; k <= t; k++)
                    sum += roc[k];
                item = new GuidesItem(ROCMA_LINE);
                item.setName(ROCMA_LINE);
                item.setData((float) (sum / M));
                maItems.addFirst(item);
            }
        }
        guidesData.putItems(ROC_LINE, rocItems.toArray(new GuidesItem[0]));
        guidesData.putItems(ROCMA_LINE, maItems.toArray(new GuidesItem[0]));
        return guidesData;
    }
}
