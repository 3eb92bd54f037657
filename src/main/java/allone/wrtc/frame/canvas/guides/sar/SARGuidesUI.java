package allone.wrtc.frame.canvas.guides.sar;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuideLinesPen;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

/**
 * SAR in the guides menu: drawn on the price chart, with the common line pen and the default parameters.
 */
public final class SARGuidesUI extends GuidesUI {

    private static final long serialVersionUID = 2002126822424559769L;

    @Override
    public String getGuidesID() {
        return SARGuideDefinition.TAG;
    }

    @Override
    public GuidePenParam createGuidesDataLinePen() {
        GuidesParam param = new GuidesParam(SARGuideDefinition.TAG);
        param.setParam(SARGuideDefinition.STEP_PARAM, 0.02);
        param.setParam(SARGuideDefinition.MAX_PARAM, 0.2);
        return new GuideLinesPen(param, new String[] {SARGuideDefinition.SAR_LINE});
    }

    @Override
    public int getType() {
        return GuidesType_Chart;
    }
}
