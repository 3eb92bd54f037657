package allone.wrtc.frame.canvas.guides.kdj;

import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

/**
 * KDJ in the guides menu: drawn in a panel below the price chart by its own pen.
 */
public final class KDJGuidesUI extends GuidesUI {

    private static final long serialVersionUID = 3550437710318920962L;

    @Override
    public String getGuidesID() {
        return "KDJ";
    }

    @Override
    public GuidePenParam createGuidesDataLinePen() {
        return new KDJPen();
    }

    @Override
    public int getType() {
        return GuidesType_Guides;
    }
}
