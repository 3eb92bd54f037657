package allone.wrtc.frame.canvas.guides.sar;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.Guide;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesItem;
import allone.wrtc.datastore.guides.GuidesParam;

import java.util.LinkedList;

/**
 * Parabolic SAR (Wilder), params "Step" (acceleration step and start, default 0.02) and "Max" (default 0.2).
 * The second bar starts the trend: up if its close is not below the first close (SAR = lowest low of the two
 * bars, extreme = highest high), else down. Each next bar: SAR += AF*(EP-SAR), kept beyond the two previous
 * bars' lows (up) / highs (down); a bar crossing the SAR reverses the trend (SAR = EP, EP = the bar's extreme,
 * AF = Step); a new extreme raises AF by Step up to Max. Line "SAR", newest first.
 */
public final class SARGuideDefinition implements Guide {

    public static final String TAG = "SAR";
    public static final String SAR_LINE = "SAR";
    public static final String STEP_PARAM = "Step";
    public static final String MAX_PARAM = "Max";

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
        for (int t = 0; t < len; t++) {
            if (!(args[len - 1 - t] instanceof CycleData))
                return null;
            bars[t] = (CycleData) args[len - 1 - t];
        }
        Double s = param.getParam(STEP_PARAM);
        Double m = param.getParam(MAX_PARAM);
        double step = s == null ? 0.02 : s.doubleValue();
        double max = m == null ? 0.2 : m.doubleValue();
        GuidesData guidesData = new GuidesData(param);
        LinkedList<GuidesItem> items = new LinkedList<GuidesItem>();
        if (len >= 2) {
            boolean up = bars[1].getClosePrice() >= bars[0].getClosePrice();
            double sar = up ? Math.min(bars[0].getLowPrice(), bars[1].getLowPrice())
                    : Math.max(bars[0].getHighPrice(), bars[1].getHighPrice());
            double ep = up ? Math.max(bars[0].getHighPrice(), bars[1].getHighPrice())
                    : Math.min(bars[0].getLowPrice(), bars[1].getLowPrice());
            double af = step;
            items.addFirst(item(sar));
            for (int t = 2; t < len; t++) {
                CycleData bar = bars[t];
                sar = sar + af * (ep - sar);
                if (up) {
                    sar = Math.min(sar, Math.min(bars[t - 1].getLowPrice(), bars[t - 2].getLowPrice()));
                    if (bar.getLowPrice() < sar) {
                        up = false;
                        sar = ep;
                        ep = bar.getLowPrice();
                        af = step;
                    } else if (bar.getHighPrice() > ep) {
                        ep = bar.getHighPrice();
                        af = Math.min(af + step, max);
                    }
                } else {
                    sar = Math.max(sar, Math.max(bars[t - 1].getHighPrice(), bars[t - 2].getHighPrice()));
                    if (bar.getHighPrice() > sar) {
                        up = true;
                        sar = ep;
                        ep = bar.getHighPrice();
                        af = step;
                    } else if (bar.getLowPrice() < ep) {
                        ep = bar.getLowPrice();
                        af = Math.min(af + step, max);
                    }
                }
                items.addFirst(item(sar));
            }
        }
        guidesData.putItems(SAR_LINE, items.toArray(new GuidesItem[0]));
        return guidesData;
    }

    private static GuidesItem item(double value) {
        GuidesItem item = new GuidesItem(SAR_LINE);
        item.setName(SAR_LINE);
        item.setData((float) value);
        return item;
    }
}
