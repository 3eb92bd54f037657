package allone.wrtc.frame.canvas.guides.psy;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuideLinesPen;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

/**
 * PSY in the guides menu: drawn in a panel below the price chart, with the common line pen and the default
 * parameters.
 */
public final class PSYGuidesUI extends GuidesUI {

    private static final long serialVersionUID = 2917372050160720546L;

    @Override
    public String getGuidesID() {
        return PSYGuideDefinition.TAG;
    }

    @Override
    public GuidePenParam createGuidesDataLinePen() {
        GuidesParam param = new GuidesParam(PSYGuideDefinition.TAG);
        param.setParam(PSYGuideDefinition.N_PARAM, 12.0);
        return new GuideLinesPen(param, new String[] {PSYGuideDefinition.PSY_LINE});
    }

    @Override
    public int getType() {
        return GuidesType_Guides;
    }
}
