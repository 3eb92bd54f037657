/*
 * Main chart canvas of the trend result view. It owns one TrendResultComponent, created in the
 * constructor and bound back to this canvas, and it delegates range, layout, data refresh,
 * painting and mouse handling to that component. The data setters pass data to the component and
 * raise the enabled, recalc and dirty flags. switchGuidesDataType also rebuilds the chart
 * parameter from the history data type and the given instrument. Painting goes through
 * paintExtras, which draws on a clipped copy of the graphics context in a fixed order. Key events
 * are ignored.
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.trendjudge.TrendPoint;
import allone.wrtc.frame.canvas.BaseCanvas;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.comm.AxisRange;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import unnamed.DataPoint;

/***
 * 称呼 : 主图框<br>
 * 趋势结果输出面板
 */
public final class TrendResultCanvas extends ChartCanvas {

    private TrendResultComponent component;
 
    public TrendResultCanvas() {
        super();
        this.component = new TrendResultComponent();
        // The cast selects the inherited ChartCanvas overload rather than
        // setCanvas(TrendResultCanvas).
        this.component.setCanvas((ChartCanvas) this);
    }  
 
    /**
     * Returns the single component, which the constructor sets.
     */
    public TrendResultComponent hasZoom() {
        return component;
    }

    public TrendResultPen getCurrentRange() {
        // Returns null when no pen has been set on the component yet.
        if (this.component == null) {
            return null;
        }
        return this.component.getGuidesPen();
    }

    /**
     * 设置画笔
     *
     * @param base_pen 画笔
     */
    public void setGuidesPen(TrendResultPen base_pen) {
         component.setGuidesPen(base_pen);
    }

 
    private void paintMarkers(Graphics g) {
        if (this.component != null) {
            this.component.paintMarks(g);
        }
    }

    @Override
    protected boolean containsPoint2(Point location) {
        return false;
    }

    private static void updateViewState() {

    }

    public final void layoutItem(TrendResultView trc) {
        super.setOwner((BaseCanvas) trc);
    }

    @Override
    public AxisRange getAxisRange() {
        return component.getAxisRange();
    }

    @Override
    protected AxisRange computeRange() {
        // The range comes entirely from the component's pen.
        return getAxisRange();
    }

    @Override
    public void updateLayout() {
        // The canvas lays itself out before the component does.
        super.updateLayout();
        component.updateLayout();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        component.refreshData();
    }

    private String updateRangeBounds() {
        return component.getGuidesID();
    }

    @Override
    public void paintExtras(Graphics g1) {
        // Draws on a copy, so the clip does not reach the caller's Graphics; the finally block
        // disposes the copy even if painting throws.
        Graphics2D g2d = (Graphics2D) g1.create();
        try {
            // Anything drawn outside the canvas bounds is clipped.
            g2d.clip(new Rectangle(this.bounds));
            // Order matters: overlay, titles, canvas, components, then marks, so each step paints
            // over the earlier ones and the marks end on top.
            paintOverlay(g2d);
            if (component != null && component.getGuidesPen() != null) {
                component.getGuidesPen().paintTitles(g2d);
            }
            paintCanvas(g2d);
            paintComponents(g2d);
            if (component != null) {
                component.paintMarks((Graphics) g2d);
            }
        } finally {
            g2d.dispose();
        }
    }
 
	@Override
	public void mousePressed(MouseEvent e) {
		super.mousePressed(e);
		component.mousePressed(e);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		super.mouseClicked(e);
		component.mouseClicked(e);
	}

	@Override
	public void keyPressed(KeyEvent keyEvent) {

	}

	@Override
	public void keyReleased(KeyEvent keyEvent) {

	}

	@Override
	public void keyTyped(KeyEvent keyEvent) {

	}

	@Override
	public void changeLookAndFeel(String lookAndFeel) {

	}

	public void switchGuidesDataType(GuidesDataType guidesDataType,
			Instrument instrument) {
		HistoryDataType htc = guidesDataType.getHistoryDataType();
		int cycle = htc.getDataCycle();
		htc.getInstruemnt();
		// The bid flag and the cycle come from the history data type, but the instrument comes
		// from the argument.
		ChartDataTypeParam param = new ChartDataTypeParam(htc.isBid());
		param.setCycle(cycle);
		param.setInstrument(instrument);
		// Replaces the chart parameter and then hands the new data type to the component's pen.
		this.chartParam = param;
		this.component.getGuidesDataType(); 
		this.component.setGuidesDataType(guidesDataType);
		// Sets the same three flags as markDirty.
		this.dataDirty = true;
		this.layoutDirty = true;
		this.recalcNeeded = true;
	}

	public void markDirty() {
		this.dataDirty = true;
		this.layoutDirty = true;
		this.recalcNeeded = true;
	}

	/**
	 * 设置组件数据
	 * @param data 分系列线数据
	 */
	public void setGuidesData(DataPoint[] data) {
		// Without a component, the data is dropped and the flags stay as they were.
		if (this.component != null) {
			this.component.setGuidesData(data);
			// Any data set here also enables the canvas.
			this.enabled = true;
			this.recalcNeeded = true;
			this.dataDirty = true;
		}
	}
	
	/**
	 * 设置趋势数据
	 * @param results 分析点
	 */
	public void setTrendResults(TrendPoint[] results) {
		if (this.component != null) {
			this.component.setTrendResults(results);
			this.enabled = true;
			this.recalcNeeded = true;
			this.dataDirty = true;
		}
	}

}
