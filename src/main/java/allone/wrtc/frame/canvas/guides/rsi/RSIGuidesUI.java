package allone.wrtc.frame.canvas.guides.rsi;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuideLinesPen;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

/**
 * RSI in the guides menu: drawn in a panel below the price chart, with the common line pen and the default
 * parameters.
 */
public final class RSIGuidesUI extends GuidesUI {

    private static final long serialVersionUID = -1718289774149539269L;

    @Override
    public String getGuidesID() {
        return RSIGuideDefinition.TAG;
    }

    @Override
    public GuidePenParam createGuidesDataLinePen() {
        GuidesParam param = new GuidesParam(RSIGuideDefinition.TAG);
        param.setParam(RSIGuideDefinition.N_PARAM, 14.0);
        return new GuideLinesPen(param, new String[] {RSIGuideDefinition.RSI_LINE});
    }

    @Override
    public int getType() {
        return GuidesType_Guides;
    }
}
