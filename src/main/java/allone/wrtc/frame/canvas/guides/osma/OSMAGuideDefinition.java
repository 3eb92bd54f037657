package allone.wrtc.frame.canvas.guides.osma;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.Guide;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.ma.MAGuideDefinition;
import allone.wrtc.frame.canvas.guides.macd.MACDGuideDefinition;

/**
 * OsMA (moving average of oscillator): the MACD line minus its signal line, with the MACD parameters
 * LowerPeriod, UpperPeriod, SignalPeriod (defaults 12, 26, 9). Line "OSMA", newest first.
 */
public final class OSMAGuideDefinition implements Guide {

    public static final String TAG = "OSMA";
    public static final String OSMA_LINE = "OSMA";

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
        float[] histogram = MACDGuideDefinition.compute(close, param)[2];
        guidesData.putItems(OSMA_LINE, MAGuideDefinition.toItems(OSMA_LINE, histogram));
        return guidesData;
    }
}
