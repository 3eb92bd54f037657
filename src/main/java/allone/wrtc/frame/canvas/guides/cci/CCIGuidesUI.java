package allone.wrtc.frame.canvas.guides.cci;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuideLinesPen;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

/**
 * CCI in the guides menu: drawn in a panel below the price chart, with the common line pen and the default
 * parameters.
 */
public final class CCIGuidesUI extends GuidesUI {

    private static final long serialVersionUID = 2246690929098035446L;

    @Override
    public String getGuidesID() {
        return CCIGuideDefinition.TAG;
    }

    @Override
    public GuidePenParam createGuidesDataLinePen() {
        GuidesParam param = new GuidesParam(CCIGuideDefinition.TAG);
        param.setParam(CCIGuideDefinition.N_PARAM, 14.0);
        return new GuideLinesPen(param, new String[] {CCIGuideDefinition.CCI_LINE});
    }

    @Override
    public int getType() {
        return GuidesType_Guides;
    }
}
