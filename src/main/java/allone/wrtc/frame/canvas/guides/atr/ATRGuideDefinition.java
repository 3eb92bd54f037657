/*
 * Reverses the newest-first history into oldest-first bars, runs Wilder's smoothing of the true
 * range along them, and puts each result at the front of a list so the ATR line ends up newest
 * first.
 */
package allone.wrtc.frame.canvas.guides.atr;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.Guide;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesItem;
import allone.wrtc.datastore.guides.GuidesParam;

import java.util.LinkedList;

/**
 * Average true range (Wilder), param "N" (default 14): TR = max(high-low, |high-prevClose|, |low-prevClose|)
 * from the second bar on; the first ATR is the mean of the first N TR, then ATR = (ATR*(N-1)+TR)/N.
 * Line "ATR", newest first.
 */
public final class ATRGuideDefinition implements Guide {

    public static final String TAG = "ATR";
    public static final String ATR_LINE = "ATR";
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
        CycleData[] bars = new CycleData[len];
        // bars[0] is the oldest bar (args[len-1]); one entry that is not a CycleData makes the
        // whole result null.
        for (int t = 0; t < len; t++) {
            if (!(args[len - 1 - t] instanceof CycleData))
                return null;
            bars[t] = (CycleData) args[len - 1 - t];
        }
        Double n = param.getParam(N_PARAM);
        int N = n == null ? 14 : n.intValue();
        GuidesData guidesData = new GuidesData(param);
        LinkedList<GuidesItem> items = new LinkedList<GuidesItem>();
        double atr = 0;
        // t starts at 1 because each true range needs the previous close; N of zero or less skips
        // the loop and leaves the line empty.
        for (int t = 1; t < len && N > 0; t++) {
            CycleData cur = bars[t];
            double prevClose = bars[t - 1].getClosePrice();
            double tr = Math.max(cur.getHighPrice() - cur.getLowPrice(),
                    Math.max(Math.abs(cur.getHighPrice() - prevClose), Math.abs(cur.getLowPrice() - prevClose)));
            // Bars 1..N each add tr/N, so at t = N atr holds the mean of the first N true ranges;
            // with N = 3 and ranges 2, 4, 3 the first ATR is 3.
            if (t <= N) {
                atr += tr / N;
                if (t < N)
                    continue;
            } else {
                // Continuing that example, a fourth range of 6 gives (3*2+6)/3 = 4.
                atr = (atr * (N - 1) + tr) / N;
            }
            GuidesItem item = new GuidesItem(ATR_LINE);
            item.setName(ATR_LINE);
            item.setData((float) atr);
            // Items come from t = N to len-1, so the line has len-N values, and none when there
            // are N bars or fewer.
            items.addFirst(item);
        }
        guidesData.putItems(ATR_LINE, items.toArray(new GuidesItem[0]));
        return guidesData;
    }
}
