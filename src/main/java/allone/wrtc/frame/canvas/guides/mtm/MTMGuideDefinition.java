/*
 * Computes momentum and its simple mean from bar close prices, using MAGuideDefinition for the
 * closes, the mean and the item conversion.
 */
package allone.wrtc.frame.canvas.guides.mtm;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.Guide;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.ma.MAGuideDefinition;

/**
 * Momentum: MTM = close - close N bars ago (param "N", default 12); MTMMA = simple mean of MTM over M bars
 * (param "M", default 6). Lines "MTM" and "MTMMA", newest first.
 */
public final class MTMGuideDefinition implements Guide {

    public static final String TAG = "MTM";
    public static final String MTM_LINE = "MTM";
    public static final String MTMMA_LINE = "MTMMA";
    public static final String N_PARAM = "N";
    public static final String M_PARAM = "M";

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
        Double m = param.getParam(M_PARAM);
        int N = n == null ? 12 : n.intValue();
        int M = m == null ? 6 : m.intValue();
        // The line has close.length-N values, so close[i+N] stays in range; a non-positive N or
        // too short a history leaves it empty. Example N=2, closes 10,9,7 newest first: one value,
        // 10-7 = 3.
        float[] mtm = new float[N > 0 ? Math.max(close.length - N, 0) : 0];
        for (int i = 0; i < mtm.length; i++)
            mtm[i] = close[i] - close[i + N];
        GuidesData guidesData = new GuidesData(param);
        guidesData.putItems(MTM_LINE, MAGuideDefinition.toItems(MTM_LINE, mtm));
        // MTMMA has mtm.length-M+1 values and is empty when M is not positive or MTM is shorter
        // than M.
        guidesData.putItems(MTMMA_LINE, MAGuideDefinition.toItems(MTMMA_LINE,
                M > 0 ? MAGuideDefinition.simpleAverage(mtm, M) : new float[0]));
        return guidesData;
    }
}
