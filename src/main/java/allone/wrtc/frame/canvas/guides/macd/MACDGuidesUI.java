package allone.wrtc.frame.canvas.guides.macd;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuideLinesPen;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

/**
 * MACD in the guides menu: drawn in a panel below the price chart, with the common line pen and the default
 * parameters.
 */
public final class MACDGuidesUI extends GuidesUI {

    private static final long serialVersionUID = -17475401831951500L;

    @Override
    public String getGuidesID() {
        return MACDGuideDefinition.TAG;
    }

    @Override
    public GuidePenParam createGuidesDataLinePen() {
        GuidesParam param = new GuidesParam(MACDGuideDefinition.TAG);
        param.setParam(MACDGuideDefinition.FAST_PARAM, 12.0);
        param.setParam(MACDGuideDefinition.SLOW_PARAM, 26.0);
        param.setParam(MACDGuideDefinition.SIGNAL_PARAM, 9.0);
        return new GuideLinesPen(param,
                new String[] {MACDGuideDefinition.MACD_LINE, MACDGuideDefinition.SIGNAL_LINE, MACDGuideDefinition.HISTOGRAM_LINE});
    }

    @Override
    public int getType() {
        return GuidesType_Guides;
    }
}
