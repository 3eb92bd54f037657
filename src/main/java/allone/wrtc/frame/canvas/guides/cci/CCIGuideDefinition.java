/*
 * Computes the CCI line from bar high, low and close prices. createData first copies typical
 * prices into an oldest-first array, then slides an N-bar window forward over it and prepends each
 * result, so the stored line ends up newest first with one value per full window.
 */
package allone.wrtc.frame.canvas.guides.cci;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.Guide;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesItem;
import allone.wrtc.datastore.guides.GuidesParam;

import java.util.LinkedList;

/**
 * CCI: TP = (high+low+close)/3, MA = mean of TP over N bars (param "N", default 14),
 * MD = mean |TP-MA| over the same bars, CCI = (TP-MA)/(0.015*MD). Line "CCI", newest first.
 */
public final class CCIGuideDefinition implements Guide {

    public static final String TAG = "CCI";
    public static final String CCI_LINE = "CCI";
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
        double[] tp = new double[len];
        for (int t = 0; t < len; t++) {
            // args is newest first, so reading from its end fills tp oldest first; any element
            // that is not a CycleData makes the whole result null.
            if (!(args[len - 1 - t] instanceof CycleData))
                return null;
            CycleData bar = (CycleData) args[len - 1 - t];
            // The first operand is widened to double, so the three prices are summed in double
            // rather than float.
            tp[t] = ((double) bar.getHighPrice() + bar.getLowPrice() + bar.getClosePrice()) / 3;
        }
        Double n = param.getParam(N_PARAM);
        int N = n == null ? 14 : n.intValue();
        GuidesData guidesData = new GuidesData(param);
        LinkedList<GuidesItem> items = new LinkedList<GuidesItem>();
        for (int t = N - 1; t < len && N > 0; t++) {
            double ma = 0;
            for (int k = t - N + 1; k <= t; k++)
                ma += tp[k];
            ma /= N;
            double md = 0;
            for (int k = t - N + 1; k <= t; k++)
                md += Math.abs(tp[k] - ma);
            md /= N;
            // When every TP in the window is equal, MD is 0 and CCI is set to 0 instead of
            // dividing by zero. Example N=2, TP 10 then 12: MA = 11, MD = 1, CCI = 1/0.015 ≈ 66.7.
            double cci = md == 0 ? 0 : (tp[t] - ma) / (0.015 * md);
            GuidesItem item = new GuidesItem(CCI_LINE);
            item.setName(CCI_LINE);
            item.setData((float) cci);
            items.addFirst(item);
        }
        guidesData.putItems(CCI_LINE, items.toArray(new GuidesItem[0]));
        return guidesData;
    }
}
