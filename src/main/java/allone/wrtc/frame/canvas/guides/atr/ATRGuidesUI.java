package allone.wrtc.frame.canvas.guides.atr;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuideLinesPen;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

/**
 * ATR in the guides menu: drawn in a panel below the price chart, with the common line pen and the default
 * parameters.
 */
public final class ATRGuidesUI extends GuidesUI {

    private static final long serialVersionUID = -3284779680203156649L;

    @Override
    public String getGuidesID() {
        return ATRGuideDefinition.TAG;
    }

    @Override
    public GuidePenParam createGuidesDataLinePen() {
        GuidesParam param = new GuidesParam(ATRGuideDefinition.TAG);
        param.setParam(ATRGuideDefinition.N_PARAM, 14.0);
        return new GuideLinesPen(param, new String[] {ATRGuideDefinition.ATR_LINE});
    }

    @Override
    public int getType() {
        return GuidesType_Guides;
    }
}
