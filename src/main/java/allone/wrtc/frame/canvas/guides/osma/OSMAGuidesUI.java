package allone.wrtc.frame.canvas.guides.osma;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.macd.MACDGuideDefinition;
import allone.wrtc.frame.canvas.guides.pen.GuideLinesPen;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

/**
 * OSMA in the guides menu: drawn in a panel below the price chart, with the common line pen and the default
 * parameters.
 */
public final class OSMAGuidesUI extends GuidesUI {

    private static final long serialVersionUID = -3655162336003280299L;

    @Override
    public String getGuidesID() {
        return OSMAGuideDefinition.TAG;
    }

    @Override
    public GuidePenParam createGuidesDataLinePen() {
        GuidesParam param = new GuidesParam(OSMAGuideDefinition.TAG);
        param.setParam(MACDGuideDefinition.FAST_PARAM, 12.0);
        param.setParam(MACDGuideDefinition.SLOW_PARAM, 26.0);
        param.setParam(MACDGuideDefinition.SIGNAL_PARAM, 9.0);
        return new GuideLinesPen(param, new String[] {OSMAGuideDefinition.OSMA_LINE});
    }

    @Override
    public int getType() {
        return GuidesType_Guides;
    }
}
