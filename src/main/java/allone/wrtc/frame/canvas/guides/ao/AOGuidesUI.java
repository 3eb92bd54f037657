package allone.wrtc.frame.canvas.guides.ao;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuideLinesPen;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

/**
 * AO in the guides menu: drawn in a panel below the price chart, with the common line pen and the default
 * parameters.
 */
public final class AOGuidesUI extends GuidesUI {

    private static final long serialVersionUID = 3594084152692006475L;

    @Override
    public String getGuidesID() {
        return AOGuideDefinition.TAG;
    }

    @Override
    public GuidePenParam createGuidesDataLinePen() {
        GuidesParam param = new GuidesParam(AOGuideDefinition.TAG);
        param.setParam(AOGuideDefinition.FAST_PARAM, 5.0);
        param.setParam(AOGuideDefinition.SLOW_PARAM, 34.0);
        return new GuideLinesPen(param, new String[] {AOGuideDefinition.AO_LINE});
    }

    @Override
    public int getType() {
        return GuidesType_Guides;
    }
}
