package allone.wrtc.frame.canvas.guides.roc;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuideLinesPen;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

/**
 * ROC in the guides menu: drawn in a panel below the price chart, with the common line pen and the default
 * parameters.
 */
public final class ROCGuidesUI extends GuidesUI {

    private static final long serialVersionUID = -2730590365937309336L;

    @Override
    public String getGuidesID() {
        return ROCGuideDefinition.TAG;
    }

    @Override
    public GuidePenParam createGuidesDataLinePen() {
        GuidesParam param = new GuidesParam(ROCGuideDefinition.TAG);
        param.setParam(ROCGuideDefinition.N_PARAM, 12.0);
        param.setParam(ROCGuideDefinition.M_PARAM, 6.0);
        return new GuideLinesPen(param,
                new String[] {ROCGuideDefinition.ROC_LINE, ROCGuideDefinition.ROCMA_LINE});
    }

    @Override
    public int getType() {
        return GuidesType_Guides;
    }
}
