/*
 * Links a TrendAllGuidesPen to the TrendListener interface. It offers the pen's own parameter
 * store as the parameter source and passes each new result array to the pen's setTrendResults,
 * which flags the pen and canvas dirty.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.datastore.trendjudge.GuideTrendParamStore;
import allone.wrtc.datastore.trendjudge.TrendListener;
import allone.wrtc.datastore.trendjudge.TrendPoint;

final class TrendAllGuidesAdapter implements TrendListener {

    private TrendAllGuidesPen pen;

    TrendAllGuidesAdapter(TrendAllGuidesPen pen) {
        this.pen = pen;
    }

    @Override
    public final GuideTrendParamStore getParamSource() {
        return this.pen.trendData;
    }

    @Override
    public final void onTrendsChanged(TrendPoint[] results) {
        this.pen.setTrendResults(results);
    }


}
