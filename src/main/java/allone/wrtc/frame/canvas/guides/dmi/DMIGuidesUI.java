package allone.wrtc.frame.canvas.guides.dmi;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuideLinesPen;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

/**
 * DMI in the guides menu: drawn in a panel below the price chart, with the common line pen and the default
 * parameters.
 */
public final class DMIGuidesUI extends GuidesUI {

    private static final long serialVersionUID = 2412057817790768552L;

    @Override
    public String getGuidesID() {
        return DMIGuideDefinition.TAG;
    }

    @Override
    public GuidePenParam createGuidesDataLinePen() {
        GuidesParam param = new GuidesParam(DMIGuideDefinition.TAG);
        param.setParam(DMIGuideDefinition.N_PARAM, 14.0);
        return new GuideLinesPen(param,
                new String[] {DMIGuideDefinition.PDI_LINE, DMIGuideDefinition.MDI_LINE, DMIGuideDefinition.ADX_LINE, DMIGuideDefinition.ADXR_LINE});
    }

    @Override
    public int getType() {
        return GuidesType_Guides;
    }
}
