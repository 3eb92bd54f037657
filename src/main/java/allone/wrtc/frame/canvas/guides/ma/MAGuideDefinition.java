/*
 * Computes up to five moving-average lines from bar close prices and exposes the steps as static
 * helpers that BOLL, MACD and MTM also call. createData extracts the closes with closePrices, runs
 * simpleAverage or exponentialAverage for each configured period, and converts the result with
 * toItems before storing it under the line key. A line whose period is missing or not positive is
 * skipped, so its key is absent from the data. Every array here uses index 0 for the newest bar.
 */
package allone.wrtc.frame.canvas.guides.ma;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.Guide;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesItem;
import allone.wrtc.datastore.guides.GuidesParam;

import java.util.LinkedList;

/**
 * MA: five moving averages of the close price (MA1..MA5), periods period_MA1..period_MA5.
 * Style 1 = simple average, any other = exponential average.
 * History arrays are newest first, so are the items.
 */
public final class MAGuideDefinition implements Guide {

    public static final String GUIDES_ID = "MA";
    public static final String TAG = "MA";
    public static final String TYPE = "MA";

    private static final String[] lineKeys = {"MA1", "MA2", "MA3", "MA4", "MA5"};
    private static final String[] periodKeys = {"period_MA1", "period_MA2", "period_MA3", "period_MA4", "period_MA5"};
    private static final String styleKey = "Style";

    @Override
    public String getName() {
        return GUIDES_ID;
    }

    @Override
    public GuidesData createData(HistoryData[] args, GuidesParam param) {
        float[] close = closePrices(args);
        if (close == null)
            return null;
        GuidesData guidesData = new GuidesData(param);
        Double style = param.getParam(styleKey);
        // A missing Style counts as simple, so only a value other than 1 switches to the
        // exponential average.
        boolean simple = style == null || style.intValue() == 1;
        for (int k = 0; k < lineKeys.length; k++) {
            Double period = param.getParam(periodKeys[k]);
            if (period == null || period.intValue() <= 0)
                continue;
            float[] values = simple ? simpleAverage(close, period.intValue()) : exponentialAverage(close, period.intValue());
            guidesData.putItems(lineKeys[k], toItems(lineKeys[k], values));
        }
        return guidesData;
    }

    /** Close prices, newest first; null if the history is not bars. */
    public static float[] closePrices(HistoryData[] args) {
        if (args == null)
            return null;
        // The first element that is not a CycleData stops the copy and makes the method return
        // null.
        float[] close = new float[args.length];
        for (int i = 0; i < args.length; i++) {
            if (!(args[i] instanceof CycleData))
                return null;
            close[i] = ((CycleData) args[i]).getClosePrice();
        }
        return close;
    }

    /** value[i] = mean of data[i..i+n-1] (newest first); length data.length-n+1. */
    public static float[] simpleAverage(float[] data, int n) {
        if (data.length < n)
            return new float[0];
        float[] values = new float[data.length - n + 1];
        double sum = 0;
        // The window sum moves from the oldest value toward the newest, adding data[i] and
        // dropping data[i+n]. Example data 4,2,6 newest first, n=2: values[1] = (2+6)/2 = 4 and
        // values[0] = (4+2)/2 = 3. Callers in these files pass only positive n.
        for (int i = data.length - 1; i >= 0; i--) {
            sum += data[i];
            if (i + n <= data.length - 1)
                sum -= data[i + n];
            if (i <= data.length - n)
                values[i] = (float) (sum / n);
        }
        return values;
    }

    /** Exponential average seeded with the simple average of the oldest n values; alpha = 2/(n+1). */
    public static float[] exponentialAverage(float[] data, int n) {
        if (data.length < n)
            return new float[0];
        float[] values = new float[data.length - n + 1];
        double ema = 0;
        for (int i = data.length - 1; i > data.length - 1 - n; i--)
            ema += data[i];
        ema /= n;
        // The seed sits at the oldest full window, index data.length-n, and each newer value
        // blends in one price. Example data 5,3,1, n=2: seed (3+1)/2 = 2, alpha = 2/3, values[0] =
        // 2/3*5 + 1/3*2 = 4.
        values[data.length - n] = (float) ema;
        double alpha = 2.0 / (n + 1);
        for (int i = data.length - n - 1; i >= 0; i--) {
            ema = alpha * data[i] + (1 - alpha) * ema;
            values[i] = (float) ema;
        }
        return values;
    }

    public static GuidesItem[] toItems(String key, float[] values) {
        LinkedList<GuidesItem> items = new LinkedList<GuidesItem>();
        // Walking backwards while prepending keeps item i on values[i], so the items stay newest
        // first.
        for (int i = values.length - 1; i >= 0; i--) {
            GuidesItem item = new GuidesItem(key);
            item.setName(key);
            item.setData(values[i]);
            items.addFirst(item);
        }
        return items.toArray(new GuidesItem[0]);
    }
}
