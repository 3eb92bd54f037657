package allone.wrtc.frame.canvas.guides.bias;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuideLinesPen;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

/**
 * BIAS in the guides menu: drawn in a panel below the price chart, with the common line pen and the default
 * parameters.
 */
public final class BIASGuidesUI extends GuidesUI {

    private static final long serialVersionUID = 2572164455534597445L;

    @Override
    public String getGuidesID() {
        return BIASGuideDefinition.TAG;
    }

    @Override
    public GuidePenParam createGuidesDataLinePen() {
        GuidesParam param = new GuidesParam(BIASGuideDefinition.TAG);
        param.setParam(BIASGuideDefinition.PARAMS[0], 6.0);
        param.setParam(BIASGuideDefinition.PARAMS[1], 12.0);
        param.setParam(BIASGuideDefinition.PARAMS[2], 24.0);
        return new GuideLinesPen(param, BIASGuideDefinition.LINES);
    }

    @Override
    public int getType() {
        return GuidesType_Guides;
    }
}
