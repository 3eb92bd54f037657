/*
 * Hosts an indicator sub-chart whose canvas must be a GuidesPanel2. Each accessor casts the
 * inherited canvas field to that type, so calling one before setGuidesCanvas, or with another
 * canvas type, fails. Switching the indicator type or instrument removes the old data listener
 * from the shared GuidesManager. It then rebuilds the listener for the new type, registers it
 * again, resyncs the history range and refreshes. New indicator data goes into the canvas through
 * updateGuidesData, followed by a redraw, and destroy unregisters the listener.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesListener;
import allone.wrtc.datastore.guides.GuidesManager;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.guides.GuidesPanel2;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;
import allone.wrtc.frame.comm.DataUnitsRange;

/**
 * 行情指标副图面板，上级容器为CanvasAreaContainer
 * 
 */
public class GuidesPanel extends CanvasPanel {

    private static final long serialVersionUID = -7233730560422056918L;

    // 指标数据监听器
    protected GuidesListener guidesDataListener = null;

    /**
     * Builds the listener lazily, once, bound to the canvas data type at creation time. It stays
     * bound to that type until destroyGuidesDataListener clears the field.
     */
    private synchronized GuidesListener getGuidesDataChangeListener() {
        if (guidesDataListener == null) { // 创建监听器
            final GuidesDataType type = ((GuidesPanel2) this.canvas).getDataType();
            guidesDataListener = new GuidesDataListenerImpl(this, type);
        }
        return guidesDataListener;
    }

    private void destroyGuidesDataListener() {
        GuidesManager.getInstance().removeListener(this.guidesDataListener);
        // Clearing the field forces the next getGuidesDataChangeListener call to build a fresh
        // listener for the current type.
        this.guidesDataListener = null;
    }

    public void setGuidesCanvas(final GuidesPanel2 guidesCanvas) {
        super.setCanvas(guidesCanvas);
    }

    public GuidesPanel2 getGuidesCanvas() {
        return (GuidesPanel2) this.canvas;
    }

    public void switchGuidesDataStyle(final GuidesDataType type, final Instrument inv) {
        if (this.canvas != null) {
            destroyGuidesDataListener();
            ((GuidesPanel2) this.canvas).setGuidesInstrument(type, inv);
            // This runs after setGuidesInstrument, so the rebuilt listener picks up the newly set
            // data type rather than the old one.
            GuidesManager.getInstance().addListener(this.getGuidesDataChangeListener());
            final DataUnitsRange unitRange = this.canvasContainer.getCanvasDataUnitsRange();
            if (unitRange != null) {
                int showUnits = unitRange.getUnitCount();
                // A positive visible-unit count is replaced by the history unit count. A zero or
                // negative count goes to adjustHisDataUnits unchanged.
                if (showUnits > 0) {
                    showUnits = unitRange.getHisDataUnits();
                }
                adjustHisDataUnits(showUnits);
            }
            this.canvasGUIDataRefresh();
        }
    }

    public void setGuidesDataLinePen(final GuidePenParam pen) {
        ((GuidesPanel2) this.canvas).setPen(pen);
    }

    public GuidesDataType getGuidesDataType() {
        return ((GuidesPanel2) this.canvas).getDataType();
    }

    public Instrument getInstrument() {
        return ((GuidesPanel2) this.canvas).getInstrument();
    }

    /**
     * 指标数据更新后刷新界面
     * 
     */
    public void updateGuidesData(final GuidesData guidesData) {
        ((GuidesPanel2) this.canvas).setGuidesData(guidesData);
        this.canvasGUIDataRefresh();
    }

    public void addAnalyzeShape(AnalyzeShape shape) {
        ((GuidesPanel2) this.canvas).setAnalyzeShape(shape);
    }

    @Override
    public void destroy() {
        super.destroy();
        destroyGuidesDataListener();
    }

}
