/*
 * Paints the horizontal time axis under the main chart through an HCoordinateCanvas it creates
 * itself, so getCanvas returns that axis. Each paint copies the main chart's canvas size, axis
 * parameters and axis width from the container's chart panel onto the axis before drawing. A
 * container must therefore be set first; until then only the background is painted. Crosshair
 * moves update the axis time label and scale-mark changes replace the axis labels. Resizes and
 * crosshair-drawing state changes only trigger a repaint.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.frame.canvas.chart.ChartCanvas2;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.component.HCoordinateCanvas;
import allone.wrtc.frame.canvas.component.HCoordinateProperty;
import allone.wrtc.frame.comm.ChartLabel;
import allone.wrtc.frame.comm.CrossLineInfo;
import allone.wrtc.frame.tools.DateFormats;
import allone.wrtc.template.TemplateCaptain;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.util.Date;

import unnamed.CrossLineLocateListener;
import unnamed.DrawCrossListener;

/**
 * 行情主图水平坐标画布的面板
 */
public class HCoorPanel extends CanvasPanel implements
    CrossLineLocateListener, DrawCrossListener {

    private static final long serialVersionUID = 8540337054362938737L;

    protected HCoordinateCanvas hCoordinate;

    public HCoorPanel(final TemplateCaptain captain) {
        super();
        this.hCoordinate = new HCoordinateCanvas(captain);
        this.hCoordinate.attachTo(HCoorPanel.this);
    }

    @Override
    public BaseCanvas getCanvas() {
        return this.hCoordinate;
    }

    public void setChartCanvas(ChartCanvas2 chartCanvas) {
        this.hCoordinate.setChartData(chartCanvas);
    }

    public void setHCoordinateProperty(final HCoordinateProperty property) {
        this.hCoordinate.setCoordinateProperty(property);
    }

    public HCoordinateProperty getHCoordinateProperty() {
        return this.hCoordinate.getCoordinateProperty();
    }

    public void setCanvasContainer(final CanvasAreaContainer canvasContainer) {
        this.canvasContainer = canvasContainer;
    }

    /**
     * 坐标标签位置更改后的刷新动作
     * 
     * @param labels
     */
    @Override
    public void updateGriddingCoorVParam(final ChartLabel[] labels) {
        this.hCoordinate.setScaleMarks(labels);
        this.repaint();
    }

    @Override
    public void componentResized(ComponentEvent e) {
        this.repaint();
    }

    @Override
    public void paintComponent(final Graphics g) {
        if (this.hCoordinate != null) {
            // The panel takes the axis color before super.paintComponent clears with the
            // background, so the cleared area matches the axis.
            setBackground(this.hCoordinate.getBackgroundColor());
        }
        super.paintComponent(g);
        drawComp(g);
    }

    private void drawComp(final Graphics g) {
        final HCoordinateCanvas cAxis = this.hCoordinate;
        final CanvasAreaContainer cont = this.canvasContainer;

        // Any exception while syncing or drawing, such as a null chart panel, is swallowed, and
        // that paint keeps only the background.
        try {
            if (cAxis == null || cont == null) {
                return;
            }
            final ChartCanvas2 mainChart = cont.chartPanel.getChartCanvas();
            // The main chart is forced to the axis background color so both areas look the same.
            mainChart.setBackgroundColor(cAxis.getBackgroundColor());

            cAxis.setCanvasSize(mainChart.getCanvasSize());
            cAxis.setAxisParam(cont.chartPanel.getChartCanvas().getAxisCanvas().getAxisParam());
            // The origin is shifted right by the axis canvas width, which lines the time marks up
            // with the plot area.
            cAxis.setOriginX(mainChart.getAxisCanvas().getCanvasSize().width);
            cAxis.draw(g);
        } catch (final Exception e) {
            // 绘制失败时忽略
        }
    }

    @Override
    public void crossLineLocateChanged(final CrossLineInfo crossLineInfo) {
        // 更新水平坐标的时间标签显示
        final Point loc = this.canvasContainer.getCrossLineLocation();
        final ChartDataTypeParam tParam = this.canvasContainer.getChartDataType();
        this.hCoordinate.setTimeLabelVisible(crossLineInfo.isTimeLabelVisible());
        String timeShowStr = null;
        if (crossLineInfo.getTimeText() != null) { // 十字线信息中已带时间文本
            timeShowStr = crossLineInfo.getTimeText();
        } else { // 按索引取历史数据的时间
            // Without ready-made text, the time comes from the history record at the crosshair
            // index. A missing record passes a null date to formatWithPattern along with the
            // cycle.
            final int idx = crossLineInfo.getIndex();
            final HistoryData his = this.canvasContainer.getHistoryDataByIndex(idx);
            final Date time = his == null ? null : new Date(his.getDataTime());
            timeShowStr = DateFormats.formatWithPattern(time, tParam.getCycle());
        }

        // The label is placed at the crosshair x pixel taken from the container, not from the info
        // object.
        this.hCoordinate.setTimeLabel(timeShowStr, loc.x);
        this.repaint();
    }

    @Override
    public void drawCrossStateChanged(final boolean isDrawing) {
        this.repaint();
    }
}
