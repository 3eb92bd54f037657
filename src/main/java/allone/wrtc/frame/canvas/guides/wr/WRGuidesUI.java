package allone.wrtc.frame.canvas.guides.wr;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuideLinesPen;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

/**
 * WR in the guides menu: drawn in a panel below the price chart, with the common line pen and the default
 * parameters.
 */
public final class WRGuidesUI extends GuidesUI {

    private static final long serialVersionUID = -12346031351148731L;

    @Override
    public String getGuidesID() {
        return WRGuideDefinition.TAG;
    }

    @Override
    public GuidePenParam createGuidesDataLinePen() {
        GuidesParam param = new GuidesParam(WRGuideDefinition.TAG);
        param.setParam(WRGuideDefinition.N_PARAM, 14.0);
        return new GuideLinesPen(param, new String[] {WRGuideDefinition.WR_LINE});
    }

    @Override
    public int getType() {
        return GuidesType_Guides;
    }
}
