/*
 * Right-hand value axis for TrendAllChart, whose labels use NumberFormatter.zeroPattern(2).
 * attachCanvas makes the chart its owner.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.frame.canvas.CanvasLayout;
import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.tools.NumberFormatter;

public final class TrendAllOrdinate extends CanvasLayout {

    public TrendAllOrdinate(final OrdinateType aType) {
        super(aType);
    }

    @Override
    public final String getFormatPattern() {
        return NumberFormatter.zeroPattern(2);
    }

    public final void attachCanvas(final TrendAllChart aChart) {
        super.setOwner(aChart);
    }

}
