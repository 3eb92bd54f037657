/*
 * Chart that shows trend points on a TrendAllCanvas, with a right-hand TrendAllOrdinate and no
 * left axis. A TrendAllDataSource keeps the trend results and has the current pen's TrendListener
 * registered. setTrends stores results both there and in the canvas, and setTrendParam moves the
 * listener registration from the old pen to the new one. refresh marks the canvas dirty, leaving
 * the redraw to the base class.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.trendjudge.TrendListener;
import allone.wrtc.datastore.trendjudge.TrendPoint;
import allone.wrtc.frame.canvas.BaseCanvas;
import allone.wrtc.frame.canvas.CanvasLayout;
import allone.wrtc.frame.canvas.GuidesInstrumentReceiver;
import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.template.TemplateCaptain;

import javax.swing.JComponent;

public final class TrendAllChart extends BaseCanvas implements
                GuidesInstrumentReceiver {

    /**
     * Created in the constructor and reset in destroy. It holds the trend results and the
     * registered pen listener.
     */
    private TrendAllDataSource trendHelper;

    public TrendAllChart(TemplateCaptain captain) {
        super(captain);

        // The base class's area field holds this canvas, and every method here casts it back to
        // TrendAllCanvas.
        area = new TrendAllCanvas();
        trendHelper = new TrendAllDataSource();

        ((TrendAllCanvas) area).setOwner(this);
    }

    /**
     * 获取趋势指标组件
     */
    public TrendAllGuideComponent getGuides() {
        return ((TrendAllCanvas) area).hasZoom();
    }

    @Override
    public void setGuidesParam(GuidesParam param) {
    }

    public void bindComponent(JComponent comp) {
        // The cast below requires the base class's ordinate to be a TrendAllOrdinate.
        this.component = comp;
        component.setBackground(WrtcColor.Color_Canvas_bg);

        ((TrendAllOrdinate) ordinate).setOwner(this);
        // Sizes the chart to the component's current size, which is 0 by 0 if the component has
        // not been laid out yet.
        setDimension(comp.getSize());
    }

    @Override
    public void destroy() {
        super.destroy();
        // The data source is reset after the base class has torn down.
        trendHelper.reset();
    }

    public void setTrends(TrendPoint[] trends) {
        trendHelper.setTrendResults(trends);
        ((TrendAllCanvas) area).setTrends(trends);
    }

    @Override
    public int getTrendCount() {
        TrendPoint[] trends = trendHelper.getTrendResults();
        // Null results count as zero trends, which is the state after switchGuidesDataStyle.
        if (trends == null) {
            return 0;
        } else {
            return trends.length;
        }
    }

    private GuidesDataType getDataType() {
        return null;
    }

    private Instrument getInstrument() {
        return trendHelper.getInstrument();
    }

    @Override
    public void setGuidesInstrument(GuidesDataType dt, Instrument aInstrument) {

    }

    /** the trend settings changed: the trends of the old settings are dropped and the canvas is drawn again */
    public void switchGuidesDataStyle() {
        trendHelper.setTrendResults(null);
        refresh();
    }

    public void refresh() {

        ((TrendAllCanvas) area).markAllDirty();
    }

    @Override
    public void changeLookAndFeel(String plafName) {

    }

    /** the trend pen this chart shows */
    public TrendAllGuidesPen getTrendParam() {
        return ((TrendAllCanvas) area).getCurrentRange();
    }

    public void setTrendParam(TrendAllGuidesPen param) {
        TrendAllGuidesPen pel = ((TrendAllCanvas) area).getCurrentRange();
        // The old pen's listener is removed first, so only one pen stays registered. On the first
        // call there is no old pen.
        if (pel != null) {
            trendHelper.removeListener(pel.getTrendListener());
        }
        ((TrendAllCanvas) area).setParam(param);
        // param must not be null, because it is stored and then dereferenced here.
        TrendListener ll = param.getTrendListener();
        trendHelper.addListener(ll);
    }

    @Override
    protected CanvasLayout createLeftOrdinate() {
        // Returns null, so the chart has no left axis.
        return null;
    }

    @Override
    protected CanvasLayout createRightOrdinate() {

        return new TrendAllOrdinate(OrdinateType.Right_Common);
    }

}
