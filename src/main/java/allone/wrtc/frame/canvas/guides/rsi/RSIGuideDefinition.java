/*
 * Reverses the bars into a close array, walks its successive changes once while keeping running
 * averages of gains and losses, and from the N-th change on emits one RSI item per change into a
 * new GuidesData.
 */
package allone.wrtc.frame.canvas.guides.rsi;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.Guide;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesItem;
import allone.wrtc.datastore.guides.GuidesParam;

import java.util.LinkedList;

/**
 * RSI (Wilder): average gain / average loss of the close over N bars (param "N", default 14),
 * first averages are simple means of the first N changes, then avg = (avg*(N-1)+change)/N;
 * RSI = 100*avgGain/(avgGain+avgLoss). Line "RSI", newest first.
 */
public final class RSIGuideDefinition implements Guide {

    public static final String TAG = "RSI";
    public static final String RSI_LINE = "RSI";
    public static final String N_PARAM = "N";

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
        // close holds args in reverse order; a single element that is not CycleData makes the
        // whole result null.
        for (int t = 0; t < len; t++) {
            if (!(args[len - 1 - t] instanceof CycleData))
                return null;
            close[t] = ((CycleData) args[len - 1 - t]).getClosePrice();
        }
        Double n = param.getParam(N_PARAM);
        int N = n == null ? 14 : n.intValue();
        GuidesData guidesData = new GuidesData(param);
        LinkedList<GuidesItem> items = new LinkedList<GuidesItem>();
        double avgGain = 0, avgLoss = 0;
        // N of zero or less, or fewer than two bars, leaves the line empty.
        for (int t = 1; t < len && N > 0; t++) {
            double change = close[t] - close[t - 1];
            double gain = change > 0 ? change : 0;
            double loss = change < 0 ? -change : 0;
            // Adding gain/N for each of the first N changes builds their simple mean; output
            // starts at t=N, so 15 bars with N=14 give exactly one value.
            if (t <= N) {
                avgGain += gain / N;
                avgLoss += loss / N;
                if (t < N)
                    continue;
            } else {
                // Past the seed, each new change gets weight 1/N and the old average (N-1)/N.
                avgGain = (avgGain * (N - 1) + gain) / N;
                avgLoss = (avgLoss * (N - 1) + loss) / N;
            }
            // A window with no movement would divide zero by zero, so it reads as the neutral 50.
            double rsi = (avgGain + avgLoss) == 0 ? 50 : 100 * avgGain / (avgGain + avgLoss);
            GuidesItem item = new GuidesItem(RSI_LINE);
            item.setName(RSI_LINE);
            item.setData((float) rsi);
            items.addFirst(item);
        }
        guidesData.putItems(RSI_LINE, items.toArray(new GuidesItem[0]));
        return guidesData;
    }
}
