/*
 * Paints a horizontal coordinate strip for a chart. paintBackground fills the area size, and
 * paintAxis draws three things: an axis line at baseLineY from the left inset to originX, a tick
 * mark with a centred text label for each scale mark, and a boxed time label centred on
 * timeOffset. Callers push state in through setScaleMarks, setOriginX, setTimeLabel and
 * setChartData, and paintAxis reads only those fields, so a part whose data has not been set is
 * simply not drawn. Colours come from coordinateProperty, which updateClientColor refills from
 * WrtcColor constants whenever the look and feel changes.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.BaseCanvas;
import allone.wrtc.frame.canvas.CanvasLayout;
import allone.wrtc.frame.canvas.WrtcCanvasProperty;
import allone.wrtc.frame.canvas.chart.ChartCanvas2;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.comm.ChartLabel;
import allone.wrtc.template.TemplateCaptain;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Horizontal coordinate strip: draws the axis line, the scale marks with their labels
 * and the current time label.
 */
public final class HCoordinateCanvas extends BaseCanvas {
    /**
     * Ticks run from the baseline up by this many pixels, because y grows downward.
     */
    private static int tickLength = 5;
    /**
     * The time label box starts at y 12, two pixels below this baseline.
     */
    private static int baseLineY = 10;

    /**
     * Until setOriginX is called, the axis line runs from insets.left back to x 0.
     */
    private int originX = 0;

    private HCoordinateProperty coordinateProperty = new HCoordinateProperty();
    private ChartCanvas2 chartData;
    private ChartLabel[] scaleMarks;

    private JComponent owner;
    private String timeLabel;
    private int timeOffset;
    private int pixelOffset;
    private boolean ready;
    private boolean hasData;
    private boolean timeLabelVisible = true;

    public HCoordinateCanvas(TemplateCaptain owner) {
        super(owner);
    }

    /**
     * Callers get a copy, so editing it does not change what is painted.
     */
    public final HCoordinateProperty getCoordinateProperty() {
        return (HCoordinateProperty) coordinateProperty.clone();
    }

    @Override
    public final void applyCanvasProperty(WrtcCanvasProperty prop) {
        if (prop == null) return;
        super.applyCanvasProperty(prop);
        setBackgroundColor(prop.getOrdinateAreaBackground());
        updateCanvas();
    }

    public final void setCoordinateProperty(HCoordinateProperty prop) {
        if (prop == null) return;
        // The given object is stored itself, so a caller's later edits to it do show on the next
        // paint.
        this.coordinateProperty = prop;
    }

    public final void setChartData(ChartCanvas2 c) {
        this.chartData = c;
        // The field is what paintAxis checks for isTimeLabelHidden; the canvas context gets the
        // same chart.
        getCanvasContext().setChart(c);
    }

    private boolean isTimeLabelShown() {
        return timeLabelVisible;
    }

    public final void setTimeLabelVisible(boolean visible) {
        this.timeLabelVisible = visible;
    }

    public final void setShowGrid(boolean v) {

    }

    public final void setTimeLabel(String timeLabel, int updateTimeOffset) {
        this.timeLabel = timeLabel;
        this.timeOffset = updateTimeOffset;
    }

    /**
     * Takes the canvas size from the given component.
     *
     * @param c
     */
    @Override
    public final void attachTo(JComponent c) {
        this.owner = c;
        // The size is read once here, and later resizes must arrive through setCanvasSize.
        this.canvasSize = owner.getSize();
    }

    @Override
    public final void setCanvasSize(Dimension size) {
        this.canvasSize = size;
    }

    @Override
    public final WrtcCanvasProperty createProperty() {
        return (WrtcCanvasProperty) canvasProperty.clone();
    }

    @Override
    protected final void paintBackground(Graphics g) {
        g.setColor(getBackgroundColor());
        Dimension size = getAreaSize();
        g.fillRect(0, 0, (int) size.getWidth(), (int) size.getHeight());
    }

    @Override
    public final void paintAxis(Graphics g) {
        // g2 and g refer to the same Graphics, so a colour set earlier stays in effect; each
        // section therefore sets its own colours.
        Graphics g2 = g;
        int y = baseLineY;

        // Axis line
        g2.setColor(coordinateProperty.getAxisColor());
        g2.drawLine(insets.left, y, originX, y);

        // Scale marks
        g = g2;
        if (scaleMarks != null) {
            for (int li = 0; li < scaleMarks.length; li++) {
                g.setColor(coordinateProperty.getScaleLineColor());
                int x = scaleMarks[li].x;
                g.drawLine(x, y, x, y - tickLength);
                String colName = scaleMarks[li].text;
                FontMetrics fm = g.getFontMetrics();
                int fontHeight;
                g.setColor(coordinateProperty.getLabelColor());
                // The label is centred on the tick and sits below the axis: with a font height of
                // 15 its baseline is 10 + 15 − 2 = 23.
                g.drawString(colName, x - fm.stringWidth(colName) / 2, y + (fontHeight = fm.getHeight()) - 2);
            }
        }

        // Time label
        g = g2;
        // The label is drawn only when its text is set, it has not been switched off here, a chart
        // is attached and that chart does not hide it.
        if (timeLabel != null && isTimeLabelShown() && chartData != null && !chartData.isTimeLabelHidden()) {
            FontMetrics fm = g.getFontMetrics();
            int drawWidth = fm.stringWidth(timeLabel);
            int fontHeight = fm.getHeight();
            int bx = timeOffset;
            g.setColor(coordinateProperty.getTimeLabel_bg());
            // The box is centred on insets.left + 3 + timeOffset. For example, with insets.left 2,
            // timeOffset 100 and a text width of 40, x = 3 + 2 + 100 − 20 = 85, so the box spans
            // 85 to 125 with a height of 15 * 3 / 4 = 11.
            g.fillRect(3 + insets.left + bx - drawWidth / 2, 12, drawWidth, fontHeight * 3 / 4);
            g.setColor(coordinateProperty.getTimeLabel_BorderColor());
            g.drawRect(3 + insets.left + bx - drawWidth / 2, 12, drawWidth, fontHeight * 3 / 4);
            g.setColor(coordinateProperty.getTimeLabel_fg());
            // For font height 15 the baseline is 10 + 10 + 2 = 22, inside the box that spans y 12
            // to 23.
            g.drawString(timeLabel, 3 + insets.left + bx - drawWidth / 2, y + fontHeight * 2 / 3 + 2);
        }
    }

    /**
     * This draws the same tick marks and labels as the scale-mark section of paintAxis, reading
     * baseLineY directly.
     */
    private void drawScaleMarks(Graphics g) {
        if (scaleMarks != null) {
            for (int li = 0; li < scaleMarks.length; li++) {
                g.setColor(coordinateProperty.getScaleLineColor());
                int x = scaleMarks[li].x;
                g.drawLine(x, baseLineY, x, baseLineY - tickLength);
                String colName = scaleMarks[li].text;
                FontMetrics fm = g.getFontMetrics();
                int fontHeight;
                g.setColor(coordinateProperty.getLabelColor());
                g.drawString(colName, x - fm.stringWidth(colName) / 2, baseLineY + (fontHeight = fm.getHeight()) - 2);
            }
        }
    }

    private void drawAxisLine(Graphics g) {
        g.setColor(coordinateProperty.getAxisColor());
        g.drawLine(insets.left, baseLineY, originX, baseLineY);
    }

    /**
     * This draws the same box and text as the time-label section of paintAxis, under the same four
     * conditions.
     */
    private void drawTimeLabel(Graphics g) {
        if (timeLabel != null && isTimeLabelShown() && chartData != null && !chartData.isTimeLabelHidden()) {
            FontMetrics fm = g.getFontMetrics();
            int drawWidth = fm.stringWidth(timeLabel);
            int fontHeight = fm.getHeight();
            int bx = timeOffset;
            g.setColor(coordinateProperty.getTimeLabel_bg());
            g.fillRect(3 + insets.left + bx - drawWidth / 2, 12, drawWidth, fontHeight * 3 / 4);
            g.setColor(coordinateProperty.getTimeLabel_BorderColor());
            g.drawRect(3 + insets.left + bx - drawWidth / 2, 12, drawWidth, fontHeight * 3 / 4);
            g.setColor(coordinateProperty.getTimeLabel_fg());
            g.drawString(timeLabel, 3 + insets.left + bx - drawWidth / 2, baseLineY + fontHeight * 2 / 3 + 2);
        }
    }

    public final void setScaleMarks(ChartLabel[] labels) {
        // The array is kept as given; null means no tick marks are drawn.
        scaleMarks = labels;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final boolean isDataAvailable() {
        return dataAvailable;
    }

    @Override
    public final void reset() {
    }

    private int getOriginX() {
        return originX;
    }

    public final void setOriginX(int x) {
        originX = x;
    }

    @Override
    public final int getScaleMarkCount() {
        // setScaleMarks must have been given a non-null array first, or this dereferences null.
        return scaleMarks.length;
    }

    @Override
    public final void changeLookAndFeel(String laf) {
        // The look and feel name is not used; any change just reapplies the strip colours.
        updateClientColor();
    }

    @Override
    public final void updateClientColor() {
        if (coordinateProperty == null)
            coordinateProperty = new HCoordinateProperty();
        coordinateProperty.setAxisColor(WrtcColor.Color_HCoordinate_Axis);
        coordinateProperty.setScaleLineColor(WrtcColor.Color_HCoordinate_ScaleLine);
        coordinateProperty.setTimeLabel_bg(WrtcColor.Color_HCoordinate_TimeLabel_bg);
        coordinateProperty.setTimeLabel_BorderColor(WrtcColor.Color_HCoordinate_TimeLabel_Border);
        coordinateProperty.setTimeLabel_fg(WrtcColor.Color_HCoordinate_TimeLabel_fg);
    }


    @Override
    public final void applyGuides(GuidesParam p) {
    }

    private void initDefaults() {
    }

    private static void initStatics() {
    }

    @Override
    protected final CanvasLayout createHeaderLayout() {
        return null;
    }

    @Override
    protected final CanvasLayout createFooterLayout() {
        return null;
    }
}
