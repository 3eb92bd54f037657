package allone.wrtc.frame.canvas.guides.ma;

import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

/**
 * MA in the guides menu: drawn on the price chart by its own pen.
 */
public final class MAGuidesUI extends GuidesUI {

    private static final long serialVersionUID = -4632281163598203915L;

    @Override
    public String getGuidesID() {
        return MAGuideDefinition.GUIDES_ID;
    }

    @Override
    public GuidePenParam createGuidesDataLinePen() {
        return new MovingAverageGuidesPen();
    }

    @Override
    public int getType() {
        return GuidesType_Chart;
    }
}
