/*
 * Computes the DMI lines from bar high, low and close prices in one forward pass over an
 * oldest-first copy of the history. The running sums sTR, sPDM and sMDM and the running adx carry
 * over from bar to bar, so the loop must visit bars in order. Each later stage needs N more bars,
 * so the lines differ in length: PDI and MDI get len-N values, ADX len-2N+1 and ADXR len-3N+1,
 * each newest first. A line is empty when the history is too short or N is not positive.
 */
package allone.wrtc.frame.canvas.guides.dmi;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.Guide;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesItem;
import allone.wrtc.datastore.guides.GuidesParam;

import java.util.LinkedList;

/**
 * DMI (Wilder), param "N" (default 14):
 * TR = max(high-low, |high-prevClose|, |low-prevClose|); +DM = high-prevHigh when larger than prevLow-low and
 * positive, else 0; -DM likewise. TR/+DM/-DM are summed over the first N bars, then smoothed
 * S = S - S/N + value. PDI = 100*S(+DM)/S(TR), MDI = 100*S(-DM)/S(TR), DX = 100*|PDI-MDI|/(PDI+MDI),
 * ADX = mean of the first N DX, then (ADX*(N-1)+DX)/N, ADXR = (ADX + ADX N bars earlier)/2.
 * Lines "PDI", "MDI", "ADX", "ADXR", newest first.
 */
public final class DMIGuideDefinition implements Guide {

    public static final String TAG = "DMI";
    public static final String PDI_LINE = "PDI";
    public static final String MDI_LINE = "MDI";
    public static final String ADX_LINE = "ADX";
    public static final String ADXR_LINE = "ADXR";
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
        // Reversing into bars puts the oldest bar at index 0; any non-CycleData element makes the
        // result null.
        for (int t = 0; t < len; t++) {
            if (!(args[len - 1 - t] instanceof CycleData))
                return null;
            bars[t] = (CycleData) args[len - 1 - t];
        }
        Double n = param.getParam(N_PARAM);
        int N = n == null ? 14 : n.intValue();
        GuidesData guidesData = new GuidesData(param);
        LinkedList<GuidesItem> pdiItems = new LinkedList<GuidesItem>();
        LinkedList<GuidesItem> mdiItems = new LinkedList<GuidesItem>();
        LinkedList<GuidesItem> adxItems = new LinkedList<GuidesItem>();
        LinkedList<GuidesItem> adxrItems = new LinkedList<GuidesItem>();
        double sTR = 0, sPDM = 0, sMDM = 0, adx = 0;
        double[] adxHistory = new double[len];
        // t starts at 1 because TR and the directional moves need the previous bar.
        for (int t = 1; t < len && N > 0; t++) {
            CycleData cur = bars[t];
            CycleData prev = bars[t - 1];
            double tr = Math.max(cur.getHighPrice() - cur.getLowPrice(),
                    Math.max(Math.abs(cur.getHighPrice() - prev.getClosePrice()), Math.abs(cur.getLowPrice() - prev.getClosePrice())));
            double up = cur.getHighPrice() - prev.getHighPrice();
            double down = prev.getLowPrice() - cur.getLowPrice();
            // A tie between up and down, or a non-positive move, gives 0 to both.
            double pdm = (up > down && up > 0) ? up : 0;
            double mdm = (down > up && down > 0) ? down : 0;
            // Bars 1..N only build the first sums; the first PDI and MDI come out at t = N.
            if (t <= N) {
                sTR += tr;
                sPDM += pdm;
                sMDM += mdm;
                if (t < N)
                    continue;
            } else {
                sTR = sTR - sTR / N + tr;
                sPDM = sPDM - sPDM / N + pdm;
                sMDM = sMDM - sMDM / N + mdm;
            }
            double pdi = sTR == 0 ? 0 : 100 * sPDM / sTR;
            double mdi = sTR == 0 ? 0 : 100 * sMDM / sTR;
            double dx = (pdi + mdi) == 0 ? 0 : 100 * Math.abs(pdi - mdi) / (pdi + mdi);
            pdiItems.addFirst(item(PDI_LINE, pdi));
            mdiItems.addFirst(item(MDI_LINE, mdi));
            // t = N .. 2N-1 hold the first N DX values
            if (t < 2 * N - 1) {
                adx += dx / N;
                continue;
            }
            // At t = 2N-1 the last of the first N DX values completes the plain mean and gives the
            // first ADX; after that the smoothing formula applies. Example N=2: PDI starts at t=2,
            // ADX at t=3, and ADXR at t=5, which averages with adxHistory[3].
            if (t == 2 * N - 1)
                adx += dx / N;
            else
                adx = (adx * (N - 1) + dx) / N;
            // adxHistory is indexed by t and written only from 2N-1 on, which is why ADXR waits
            // until t-N reaches 2N-1.
            adxHistory[t] = adx;
            adxItems.addFirst(item(ADX_LINE, adx));
            if (t - N >= 2 * N - 1)
                adxrItems.addFirst(item(ADXR_LINE, (adx + adxHistory[t - N]) / 2));
        }
        guidesData.putItems(PDI_LINE, pdiItems.toArray(new GuidesItem[0]));
        guidesData.putItems(MDI_LINE, mdiItems.toArray(new GuidesItem[0]));
        guidesData.putItems(ADX_LINE, adxItems.toArray(new GuidesItem[0]));
        guidesData.putItems(ADXR_LINE, adxrItems.toArray(new GuidesItem[0]));
        return guidesData;
    }

    /**
     * Builds one item whose key and name are both the line name, narrowing the value to float.
     */
    private static GuidesItem item(String key, double value) {
        GuidesItem item = new GuidesItem(key);
        item.setName(key);
        item.setData((float) value);
        return item;
    }
}
