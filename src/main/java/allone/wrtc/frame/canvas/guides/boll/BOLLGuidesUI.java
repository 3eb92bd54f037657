/*
 * Registers BOLL for the guides menu under the same TAG that BOLLGuideDefinition and
 * BOLLGuideHandler use. It builds a GuideLinesPen preset with N = 20 and K = 2, the same values
 * createData falls back on when a parameter is missing.
 */
package allone.wrtc.frame.canvas.guides.boll;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuideLinesPen;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

/**
 * BOLL in the guides menu: drawn on the price chart, with the common line pen and the default parameters.
 */
public final class BOLLGuidesUI extends GuidesUI {

    private static final long serialVersionUID = 100442833709071429L;

    @Override
    public String getGuidesID() {
        return BOLLGuideDefinition.TAG;
    }

    @Override
    public GuidePenParam createGuidesDataLinePen() {
        GuidesParam param = new GuidesParam(BOLLGuideDefinition.TAG);
        param.setParam(BOLLGuideDefinition.N_PARAM, 20.0);
        param.setParam(BOLLGuideDefinition.K_PARAM, 2.0);
        // The pen gets the line names in MID, UPPER, LOWER order, the keys under which createData
        // stores the items.
        return new GuideLinesPen(param,
                new String[] {BOLLGuideDefinition.MID_LINE, BOLLGuideDefinition.UPPER_LINE, BOLLGuideDefinition.LOWER_LINE});
    }

    @Override
    public int getType() {
        return GuidesType_Chart;
    }
}
