package allone.wrtc.frame.canvas.guides.bias;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.Guide;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.ma.MAGuideDefinition;

/**
 * BIAS: how far the close is from its simple mean, in percent: BIAS = (close - MA(close, N)) / MA(close, N) * 100,
 * for three periods (params "N1", "N2", "N3", defaults 6, 12, 24). Lines "BIAS1", "BIAS2", "BIAS3", newest first.
 */
public final class BIASGuideDefinition implements Guide {

    public static final String TAG = "BIAS";
    public static final String[] LINES = {"BIAS1", "BIAS2", "BIAS3"};
    public static final String[] PARAMS = {"N1", "N2", "N3"};
    private static final int[] DEFAULTS = {6, 12, 24};

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public GuidesData createData(HistoryData[] args, GuidesParam param) {
        float[] close = MAGuideDefinition.closePrices(args);
        if (close == null)
            return null;
        GuidesData guidesData = new GuidesData(param);
        for (int k = 0; k < LINES.length; k++) {
            Double n = param.getParam(PARAMS[k]);
            int N = n == null ? DEFAULTS[k] : n.intValue();
            float[] ma = N > 0 ? MAGuideDefinition.simpleAverage(close, N) : new float[0];
            float[] bias = new float[ma.length];
            for (int i = 0; i < ma.length; i++)
                bias[i] = ma[i] == 0 ? 0 : (close[i] - ma[i]) / ma[i] * 100f;
            guidesData.putItems(LINES[k], MAGuideDefinition.toItems(LINES[k], bias));
        }
        return guidesData;
    }
}
