package allone.wrtc.frame.canvas.guides.mtm;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuideLinesPen;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

/**
 * MTM in the guides menu: drawn in a panel below the price chart, with the common line pen and the default
 * parameters.
 */
public final class MTMGuidesUI extends GuidesUI {

    private static final long serialVersionUID = -1252982898394650595L;

    @Override
    public String getGuidesID() {
        return MTMGuideDefinition.TAG;
    }

    @Override
    public GuidePenParam createGuidesDataLinePen() {
        GuidesParam param = new GuidesParam(MTMGuideDefinition.TAG);
        param.setParam(MTMGuideDefinition.N_PARAM, 12.0);
        param.setParam(MTMGuideDefinition.M_PARAM, 6.0);
        return new GuideLinesPen(param,
                new String[] {MTMGuideDefinition.MTM_LINE, MTMGuideDefinition.MTMMA_LINE});
    }

    @Override
    public int getType() {
        return GuidesType_Guides;
    }
}
