/*
 * Computes Williams %R over newest-first price bars, scaling each bar's close between the highest
 * high and lowest low of its N-bar window.
 */
package allone.wrtc.frame.canvas.guides.wr;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.Guide;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesItem;
import allone.wrtc.datastore.guides.GuidesParam;

import java.util.LinkedList;

/**
 * Williams %R: WR = -100 * (HH - close) / (HH - LL), HH/LL = highest high / lowest low of the last N bars
 * (param "N", default 14); 0 when HH == LL. Line "WR", newest first.
 */
public final class WRGuideDefinition implements Guide {

    public static final String TAG = "WR";
    public static final String WR_LINE = "WR";
    public static final String N_PARAM = "N";

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public GuidesData createData(HistoryData[] args, GuidesParam param) {
        // Null input or any non-CycleData entry yields null, not an empty result.
        if (args == null)
            return null;
        for (int i = 0; i < args.length; i++) {
            if (!(args[i] instanceof CycleData))
                return null;
        }
        Double n = param.getParam(N_PARAM);
        int N = n == null ? 14 : n.intValue();
        GuidesData guidesData = new GuidesData(param);
        LinkedList<GuidesItem> items = new LinkedList<GuidesItem>();
        // Window i covers args[i..i+N-1]; with 20 bars and N 14, i runs from 6 down to 0 and gives
        // 7 values, while fewer than N bars or an N not above zero gives an empty line.
        for (int i = args.length - N; i >= 0 && N > 0; i--) {
            float hh = -Float.MAX_VALUE;
            float ll = Float.MAX_VALUE;
            for (int k = i; k < i + N; k++) {
                CycleData bar = (CycleData) args[k];
                hh = Math.max(hh, bar.getHighPrice());
                ll = Math.min(ll, bar.getLowPrice());
            }
            float close = ((CycleData) args[i]).getClosePrice();
            // A flat window gives 0 so there is no division by zero; for example HH 10, LL 6 and
            // close 9 give -100 * 1 / 4 = -25.
            double wr = hh == ll ? 0 : -100.0 * (hh - close) / (hh - ll);
            GuidesItem item = new GuidesItem(WR_LINE);
            item.setName(WR_LINE);
            item.setData((float) wr);
            // Adding at the front while i falls keeps item j aligned with bar j, newest first.
            items.addFirst(item);
        }
        guidesData.putItems(WR_LINE, items.toArray(new GuidesItem[0]));
        return guidesData;
    }
}
