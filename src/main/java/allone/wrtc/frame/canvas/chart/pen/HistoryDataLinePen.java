/*
 * Draws a price series for a chart owned by a ChartComponent. It turns a HistoryData array into
 * pixel points and paints them as candles, pole bars, a one-day close line, or bid and ask tick
 * lines. refreshData reads the owner's canvas context (index range, cycle spacing, bar width,
 * canvas size and axis range) and, while a refresh is flagged, rebuilds the shared points list.
 * paint then chooses a drawing routine from the first point's type, the data cycle and lineType,
 * and the points list doubles as the lock so building and drawing never interleave. setChart must
 * run before setHistoryData, refreshData or getValueRange, since all of them dereference the
 * owner.
 */
package allone.wrtc.frame.canvas.chart.pen;

import allone.crypto.CryptoResult;
import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.TikData;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.canvas.chart.ChartCanvas;
import allone.wrtc.frame.canvas.chart.ChartComponent;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.pen.GuidePen;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.DataUnitsRange;
import allone.wrtc.frame.component.ChartPoint;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HistoryDataLinePen extends GuidePen {
    /**
     * Line-style names that paint compares against lineType ignoring case; lineType starts as
     * KLINE.
     */
    private static String TYPE_DOT = "DOT";
    private static String TYPE_KLINE = "KLINE";
    private static String TYPE_POLELINE = "POLELINE";
    /**
     * Captions drawn beside the first tick point by drawTikPoints; the width of LABEL_BID is also
     * what paint measures into labelWidth.
     */
    private static String LABEL_BID = "Bid";
    private static String LABEL_ASK = "Ask";
    /**
     * Pixel extremes found by trackExtremes during a candle or pole pass. minLow is the smallest
     * highY seen (the topmost wick end) and maxHigh the largest lowY (the bottommost), with their
     * indices into points; all zero means no bar has been seen yet.
     */
    private int minLow = 0;
    private int maxHigh = 0;
    private int minLowIndex = 0;
    private int maxHighIndex = 0;
    /**
     * Measured once, on the first paint, as the label font's width of LABEL_BID, and kept
     * afterwards.
     */
    private int labelWidth = 0;
    /**
     * First data index of the last candle build; points.get(k) corresponds to
     * historyData[startIndex + k], which updateLabels relies on.
     */
    private int startIndex = 0;
    private String lineType = TYPE_KLINE;
    private HistoryData[] historyData;
    private boolean visible = true;
    /**
     * Geometry copied from the context on the last refresh and compared against it on the next one
     * to detect a change.
     */
    private DataUnitsRange indexRange = new DataUnitsRange();
    private Dimension panelSize;
    private AxisRange valueRange;
    private int cycleSpacing;
    private int barWidth;
    /**
     * Half widths rounded up, e.g. barWidth 7 gives 4 and cycleSpacing 10 gives 5; candles and
     * poles are centred at point.x - halfCycleSpacing.
     */
    private int halfBarWidth;
    private int halfCycleSpacing;
    /**
     * Captions for the extreme high and low prices, positioned by updateLabels and drawn by
     * drawLabels.
     */
    private PriceLabel highLabel = new PriceLabel();
    private PriceLabel lowLabel = new PriceLabel();
    /**
     * The bar with the bottommost low pixel and the bar with the topmost high pixel, set by
     * updateLabels.
     */
    private CandlePoint lowPoint;
    private CandlePoint highPoint;
    private ChartDataTypeParam dataParam;
    private Font labelFont = new Font("Dialog", Font.PLAIN, 12);
    /**
     * Set when data, parameters, line type or geometry change; refreshData rebuilds points only
     * while it is true and clears it afterwards.
     */
    private boolean needsRefresh = true;
    /**
     * Pixel points built from historyData, TikPoint for tick data and CandlePoint otherwise; every
     * build and draw synchronizes on this list.
     */
    private ArrayList points = new ArrayList();
    /**
     * Colours for rise, fall and tick lines; updateClientColor changes this instance in place.
     */
    private HisDataLineProperty lineProperty = new HisDataLineProperty();

    /**
     * Registers the chart as owner; later methods cast the owner back to ChartComponent to reach
     * its canvas context.
     */
    public void setChart(ChartComponent chart) {
        super.setOwner(chart);
    }

    private ChartComponent getChart() {
        return (ChartComponent) getOwner();
    }

    /**
     * Scans the built points for the one whose x is closest to the given column and returns its
     * list index with the point, or null when none qualifies. The starting distance of 1000 means
     * points 1000 or more pixels away are never chosen, and the strict comparison keeps the first
     * of equal distances: with points at x 40 and 60 and x = 50, the one at 40 wins.
     */
    public CryptoResult findNearestPoint(int x) {
        int diff = 1000;
        int foundIndex = -1;
        ChartPoint found = null;
        synchronized (points) {
            for (int i = 0; i < points.size(); i++) {
                ChartPoint circle = (ChartPoint) points.get(i);
                int current = Math.abs(x - circle.x);
                if (diff > current) {
                    diff = current;
                    foundIndex = i;
                    found = circle;
                }
            }
        }
        return foundIndex >= 0 && found != null ?
                new CryptoResult(foundIndex, found) : null;
    }

    /**
     * Returns false and changes nothing when the new parameter equals the current one; otherwise
     * stores it and forces the next refresh to rebuild points.
     */
    public boolean setDataParam(ChartDataTypeParam param) {
        if (dataParam != null && dataParam.equals(param)) {
            return false;
        }
        dataParam = param;
        needsRefresh = true;
        return true;
    }

    /**
     * Picks a drawing routine under the points lock. Tick points go to drawTikPoints, cycle 317 to
     * the close line, and otherwise lineType chooses candles or pole bars, with DOT drawing
     * nothing. An empty list returns early, which also keeps updateLabels from reading element
     * zero of an empty list.
     */
    @Override
    public void paint(Graphics g) {
        if (labelWidth == 0) {
            FontMetrics fm = g.getFontMetrics(labelFont);
            labelWidth = fm.stringWidth(LABEL_BID);
        }
        synchronized (points) {
            int size = points.size();
            if (size <= 0)
                return;
            // The first element decides, since each build fills the list with a single point type.
            if ((points.get(0)) instanceof TikPoint) {
                this.drawTikPoints(g);
                return;
            }
            ChartComponent chartComponent = (ChartComponent) this.getOwner();
            ChartDataTypeParam p = chartComponent.getChartContext().getDataTypeParam();
            // one day of close prices drawn as a single line
            if (p.getCycle() == 317) {
                this.drawTikLine(g);
                return;
            }
            if (this.lineType.equalsIgnoreCase(TYPE_DOT)) {
                // dots are not drawn
            } else if (this.lineType.equalsIgnoreCase(TYPE_KLINE)) {
                this.drawKLines(g);
            } else if (this.lineType.equalsIgnoreCase(TYPE_POLELINE)) {
                this.drawPoleLines(g);
            }
        }
    }

    private void drawPolePoint(CandlePoint point, Graphics g) {
        final CandlePoint label = point;
        final int halfBar = halfBarWidth;
        final int halfSpacing = halfCycleSpacing;
        // The stem sits half a cycle left of point.x, with the open tick reaching halfBar to its
        // left and the close tick halfBar to its right: point.x 100, halfCycleSpacing 5 and
        // halfBarWidth 4 give a stem at 95, an open tick over 91..95 and a close tick over 95..99.
        final int x = label.x - halfSpacing;
        final int left = x - halfBar;
        final int right = x + halfBar;

        // Screen y grows downward, so openY < closeY means the open is drawn above the close and
        // the bar takes the fall colour; an equal or lower open takes the rise colour.
        if (label.openY < label.closeY) {
            g.setColor(lineProperty.getFallColor());
        } else {
            g.setColor(lineProperty.getRiseColor());
        }
        g.drawLine(x, label.highY, x, label.lowY);
        g.drawLine(left, label.openY, x, label.openY);
        g.drawLine(x, label.closeY, right, label.closeY);
    }

    /**
     * Brings points up to date with the data and the owner's canvas geometry. Without a context it
     * does nothing, and points are rebuilt only while needsRefresh is set, either by this pen or
     * through the context's refresh flag. The build depends on the data cycle: tick (300), one-day
     * close (317) or candle, and each one clears and refills the whole list under its lock.
     */
    @Override
    public void refreshData() {
        ChartCanvas context = ((ChartComponent) owner).getChartContext();
        if (context == null) {
            return;
        }
        ChartDataTypeParam p = context.getDataTypeParam();
        if (context.isRefreshNeeded()) {
            this.needsRefresh = true;
        }
        if (this.needsRefresh) {
            final HistoryDataLinePen target = this;

            final ChartCanvas context1 = ((ChartComponent) this.owner)
                    .getChartContext();
            DataUnitsRange range = context1.getUnitsRange();
            // A difference in index range, spacing, bar width, axis range or canvas size replaces
            // the cached values; a null cached size or range counts as changed, so the first
            // refresh always copies them.
            boolean indexEqual = target.indexRange.equals(range);
            boolean spacingSame = target.cycleSpacing == context1.getLayout().getCycleSpacing();
            boolean widthSame = target.barWidth == context1.getLayout().getBarWidth();
            boolean rangeSame = false;
            if (target.valueRange == null) {
                rangeSame = false;
            } else {
                rangeSame = target.valueRange.equals(context1.getAxisRange());
            }
            boolean panelSame = false;
            if (target.panelSize == null) {
                panelSame = false;
            } else {
                panelSame = target.panelSize.equals(context1.getCanvasSize());
            }
            if (!(indexEqual && spacingSame && widthSame && rangeSame && panelSame)) {
                // The index range is stored as a clone, while the size and axis range are stored
                // as the context returns them.
                target.indexRange = (DataUnitsRange) range.clone();
                target.cycleSpacing = context1.getLayout().getCycleSpacing();
                target.barWidth = context1.getLayout().getBarWidth();
                target.panelSize = context1.getCanvasSize();
                target.valueRange = context1.getAxisRange();
                target.needsRefresh = true;
            }
            // Recomputed on every refresh, even when the geometry is unchanged.
            this.halfBarWidth = (barWidth + 1) / 2;
            this.halfCycleSpacing = (cycleSpacing + 1) / 2;
            int cycle = p.getCycle();
            // tick data
            if (cycle == 300) {
                HistoryDataLinePen target1 = this;
                synchronized (target1.points) {
                    target1.points.clear();
                    if (target1.historyData != null &&
                            target1.historyData.length > 0) {
                        Dimension dimension = target1.panelSize;
                        ChartCanvas temp
                                = ((ChartComponent) target1.owner).getChartContext();
                        AxisRange temp2 = temp.getAxisRange();
                        int dataStart = target1.indexRange.getStartIndex();
                        int dataEnd = target1.indexRange.getEndIndex();
                        int xEnd = target1.indexRange.getEndX();
                        // A hidden pen or a negative start index leaves points empty, so paint
                        // draws nothing.
                        if (!target1.visible || dataStart < 0) {
                        } else {
                            // Reserves room for the visible count plus one; indices 10..19 reserve
                            // 11.
                            int resize = dataEnd - dataStart + 2;
                            target1.points.ensureCapacity(resize > 0 ? resize : 0);
                            // Entries in the range must be TikData. Index dataStart sits nearest
                            // xEnd, and each later index is one cycleSpacing further left, inset
                            // by half a spacing: xEnd 500 and spacing 10 put index start+2 at 500
                            // - 20 - 5 = 475.
                            for (int i = dataStart; i <= dataEnd; i++) {
                                TikData data = (TikData) target1.historyData[i];
                                TikPoint point = new TikPoint(data);
                                point.x = xEnd
                                        - target1.cycleSpacing * (i - dataStart)
                                        - target1.cycleSpacing / 2;
                                // Bid and ask are each mapped into 0..panel height against the
                                // current axis maximum and minimum.
                                point.bidY = allone.wrtc.frame.tools.ChartGeometry.scaleToPixel(
                                        data.getBid(), temp2.getMax(), temp2.getMin(), 0,
                                        dimension.height);
                                point.askY = allone.wrtc.frame.tools.ChartGeometry.scaleToPixel(
                                        data.getAsk(), temp2.getMax(), temp2.getMin(), 0,
                                        dimension.height);
                                target1.points.add(point);
                            }
                        }
                    }
                }
            } else if (cycle == 317) {
                HistoryDataLinePen target2 = this;
                try {
                    ChartCanvas canvas
                            = ((ChartComponent) target2.owner).getChartContext();
                    ChartDataTypeParam param1 = canvas.getDataTypeParam();
                    OrigDataCaptain.getInstance().getYclosePrice(param1.getInstrument().getInstrument());
                    // The day window starts at the system date parsed in the quote time zone and
                    // spans 24 hours, 86,400,000 milliseconds.
                    int timezone
                            = OrigDataCaptain.getInstance()
                            .getQuoteSysCtx()
                            .getTimeZone();
                    String sysDate
                            = OrigDataCaptain.getInstance().getQuoteSysCtx().getSysDate();
                    long startTime = allone.wrtc.frame.tools.DateFormats.parseMillis(sysDate, timezone);
                    long endTime = startTime + (24 * 60 * 60 * 1000L) ;
                    synchronized (target2.points) {
                        target2.points.clear();
                        if (target2.historyData != null &&
                                target2.historyData.length > 0) {
                            Dimension dimension = target2.panelSize;
                            // The vertical scale comes from getValueRange, which for this cycle
                            // centres on the previous close, rather than from the context's axis
                            // range.
                            AxisRange temp2 = target2.getValueRange();
                            HistoryData[] temp3 = target2.historyData;
                            // Every entry is used, not just the visible index range, and each x
                            // comes from its timestamp's place in the day window, scaled across
                            // the panel width.
                            for (int i = 0, length = temp3.length; i < length; i++) {
                                HistoryData data = temp3[i];
                                CycleData data1 = (CycleData) data;
                                long time = data1.getDataTime();
                                CandlePoint point
                                        = new CandlePoint(data1);
                                point.x = allone.wrtc.frame.tools.ChartGeometry.scaleToPixel(
                                        time, startTime, endTime, 0,
                                        dimension.width);
                                // Invalid entries keep their default closeY and are later dropped
                                // by getVisiblePoints.
                                point.valid = data.isValid();
                                if (point.valid) {
                                    point.closeY = allone.wrtc.frame.tools.ChartGeometry.scaleToPixel(
                                            data1.getClosePrice(), temp2.getMax(),
                                            temp2.getMin(),
                                            0, dimension.height);
                                }
                                target2.points.add(point);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure, including a date that does not parse, is printed and swallowed.
                    // Points then hold only the entries added before the failure, and needsRefresh
                    // is still cleared below.
                    e.printStackTrace();
                }
            } else {
                HistoryDataLinePen target3 = this;
                synchronized (target3.points) {
                    target3.points.clear();
                    if (target3.historyData != null &&
                            target3.historyData.length > 0) {
                        Dimension dimension = target3.panelSize;
                        ChartCanvas temp
                                = ((ChartComponent) target3.owner).getChartContext();
                        AxisRange value = temp.getAxisRange();
                        // Stored in the field because updateLabels maps point indices back into
                        // historyData with it.
                        target3.startIndex = target3.indexRange.getStartIndex();
                        int dataEnd = target3.indexRange.getEndIndex();
                        int xEnd = target3.indexRange.getEndX();
                        if (!target3.visible || target3.startIndex < 0) {
                        } else {
                            int resize = dataEnd - target3.startIndex + 2;
                            target3.points.ensureCapacity(resize > 0 ? resize : 0);
                            // Entries in the range must be CycleData. Candle x carries no
                            // half-spacing offset here, because drawKLine and drawPolePoint
                            // subtract halfCycleSpacing: with xEnd 500 and spacing 10, index
                            // start+2 sits at 480 and is drawn centred at 475.
                            for (int i = target3.startIndex; i <= dataEnd; i++) {
                                CycleData data
                                        = (CycleData) target3.historyData[i];
                                CandlePoint point
                                        = new CandlePoint(data);
                                point.x = xEnd
                                        - target3.cycleSpacing
                                        * (i - target3.startIndex);
                                // Open, high, low and close are all scaled against one axis range
                                // and panel height, so their pixel values compare directly.
                                point.openY = allone.wrtc.frame.tools.ChartGeometry.scaleToPixel(
                                        data.getOpenPrice(),
                                        value.getMax(), value.getMin(),
                                        0, dimension.height);
                                point.highY = allone.wrtc.frame.tools.ChartGeometry.scaleToPixel(
                                        data.getHighPrice(),
                                        value.getMax(), value.getMin(),
                                        0, dimension.height);
                                point.lowY = allone.wrtc.frame.tools.ChartGeometry.scaleToPixel(
                                        data.getLowPrice(), value.getMax(),
                                        value.getMin(),
                                        0, dimension.height);
                                point.closeY = allone.wrtc.frame.tools.ChartGeometry.scaleToPixel(
                                        data.getClosePrice(),
                                        value.getMax(), value.getMin(),
                                        0, dimension.height);
                                target3.points.add(point);
                            }
                        }
                    }
                }
            }
            // Cleared even when the build left points empty, so nothing is rebuilt until another
            // change is flagged.
            needsRefresh = false;
        }
    }

    /**
     * Builds one-day close points the way the cycle 317 branch of refreshData does. Every entry is
     * placed by its timestamp within the 24 hours starting at the system date, and only valid
     * entries get a closeY; errors are printed and leave the list as far as it got.
     */
    private void buildQuotePoints() {
        try {
            ChartCanvas canvas = ((ChartComponent) owner).getChartContext();
            ChartDataTypeParam param = canvas.getDataTypeParam();
            OrigDataCaptain.getInstance().getYclosePrice(param.getInstrument().getInstrument());
            int timezone = OrigDataCaptain.getInstance().getQuoteSysCtx().getTimeZone();
            String sysDate = OrigDataCaptain.getInstance().getQuoteSysCtx().getSysDate();
            long startTime = allone.wrtc.frame.tools.DateFormats.parseMillis(sysDate, timezone);
            long endTime = startTime + (24 * 60 * 60 * 1000L);
            synchronized (points) {
                points.clear();
                if (historyData != null && historyData.length > 0) {
                    Dimension dimension = panelSize;
                    AxisRange value = getValueRange();
                    HistoryData[] datas = historyData;
                    for (int i = 0, length = datas.length; i < length; i++) {
                        HistoryData data = datas[i];
                        CycleData data1 = (CycleData) data;
                        long time = data1.getDataTime();
                        CandlePoint point = new CandlePoint(data1);
                        point.x = allone.wrtc.frame.tools.ChartGeometry.scaleToPixel(
                                time, startTime, endTime, 0,
                                dimension.width);
                        point.valid = data.isValid();
                        if (point.valid) {
                            point.closeY = allone.wrtc.frame.tools.ChartGeometry.scaleToPixel(
                                    data1.getClosePrice(), value.getMax(),
                                    value.getMin(),
                                    0, dimension.height);
                        }
                        points.add(point);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dispose() {
    }

    /**
     * Compares the cached geometry with the owner's context, copies it and flags a refresh when
     * anything differs, then recomputes the rounded-up half widths. This matches the geometry step
     * inside refreshData.
     */
    private void updateBarMetrics() {
        ChartCanvas context = ((ChartComponent) owner).getChartContext();
        DataUnitsRange range = context.getUnitsRange();
        boolean indexEqual = indexRange.equals(range);
        boolean spacingSame = cycleSpacing == context.getLayout().getCycleSpacing();
        boolean widthSame = barWidth == context.getLayout().getBarWidth();
        boolean rangeSame = false;
        if (valueRange == null) {
            rangeSame = false;
        } else {
            rangeSame = valueRange.equals(context.getAxisRange());
        }
        boolean panelSame = false;
        if (panelSize == null) {
            panelSame = false;
        } else {
            panelSame = panelSize.equals(context.getCanvasSize());
        }
        if (!(indexEqual && spacingSame && widthSame && rangeSame && panelSame)) {
            indexRange = (DataUnitsRange) range.clone();
            cycleSpacing = context.getLayout().getCycleSpacing();
            barWidth = context.getLayout().getBarWidth();
            panelSize = context.getCanvasSize();
            valueRange = context.getAxisRange();
            needsRefresh = true;
        }
        halfBarWidth = (barWidth + 1) / 2;
        halfCycleSpacing = (cycleSpacing + 1) / 2;
    }

    /**
     * Rebuilds candle points for the visible index range as refreshData's default branch does,
     * storing startIndex for updateLabels. Empty data, a hidden pen or a negative start leaves
     * points empty.
     */
    private void buildCandlePoints() {
        synchronized (points) {
            points.clear();
            if (historyData == null || historyData.length <= 0) {
                return;
            }
            Dimension dimension = panelSize;
            ChartCanvas temp = ((ChartComponent) owner).getChartContext();
            AxisRange value = temp.getAxisRange();
            startIndex = indexRange.getStartIndex();
            int dataEnd = indexRange.getEndIndex();
            int xEnd = indexRange.getEndX();
            if (!visible || startIndex < 0) {
                return;
            }

            int resize = dataEnd - startIndex + 2;
            points.ensureCapacity(resize > 0 ? resize : 0);
            for (int i = startIndex; i <= dataEnd; i++) {
                CycleData data = (CycleData) historyData[i];
                CandlePoint point = new CandlePoint(data);
                point.x = xEnd
                        - cycleSpacing
                        * (i - startIndex);
                point.openY = allone.wrtc.frame.tools.ChartGeometry.scaleToPixel(
                        data.getOpenPrice(),
                        value.getMax(), value.getMin(),
                        0, dimension.height);
                point.highY = allone.wrtc.frame.tools.ChartGeometry.scaleToPixel(
                        data.getHighPrice(),
                        value.getMax(), value.getMin(),
                        0, dimension.height);
                point.lowY = allone.wrtc.frame.tools.ChartGeometry.scaleToPixel(
                        data.getLowPrice(), value.getMax(),
                        value.getMin(),
                        0, dimension.height);
                point.closeY = allone.wrtc.frame.tools.ChartGeometry.scaleToPixel(
                        data.getClosePrice(),
                        value.getMax(), value.getMin(),
                        0, dimension.height);
                points.add(point);
            }
        }
    }

    /**
     * Rebuilds bid and ask points for the visible tick range as refreshData's tick branch does,
     * each inset half a cycle from its slot's right edge.
     */
    private void buildTikPoints() {
        synchronized (points) {
            points.clear();
            if (historyData == null || historyData.length <= 0) {
                return;
            }
            Dimension dimension = panelSize;
            ChartCanvas temp = ((ChartComponent) owner).getChartContext();
            AxisRange value = temp.getAxisRange();
            int dataStart = indexRange.getStartIndex();
            int dataEnd = indexRange.getEndIndex();
            int xEnd = indexRange.getEndX();
            if (!visible || dataStart < 0) {
                return;
            }

            int resize = dataEnd - dataStart + 2;
            points.ensureCapacity(resize > 0 ? resize : 0);
            for (int i = dataStart; i <= dataEnd; i++) {
                TikData data = (TikData) historyData[i];
                TikPoint point = new TikPoint(data);
                point.x = xEnd
                        - cycleSpacing * (i - dataStart)
                        - cycleSpacing / 2;
                point.bidY = allone.wrtc.frame.tools.ChartGeometry.scaleToPixel(
                        data.getBid(), value.getMax(), value.getMin(), 0,
                        dimension.height);
                point.askY = allone.wrtc.frame.tools.ChartGeometry.scaleToPixel(
                        data.getAsk(), value.getMax(), value.getMin(), 0,
                        dimension.height);
                points.add(point);
            }
        }
    }

    /**
     * One pass draws every candle while tracking pixel extremes, then the extreme labels are
     * placed and drawn. paint only calls this with a non-empty list, which updateLabels needs.
     */
    private void drawKLines(Graphics g) {
        synchronized (points) {
            int size = points.size();

            resetExtremes();
            for (int i = 0; i < size; i++) {
                CandlePoint point = (CandlePoint) points.get(i);
                trackExtremes(point, i);
                drawKLine(point, g);
            }
            updateLabels();
            drawLabels(g);
        }
    }

    /**
     * The same pass as drawKLines, drawing pole bars instead of candles.
     */
    private void drawPoleLines(Graphics g) {
        synchronized (points) {
            int size = points.size();

            resetExtremes();
            for (int i = 0; i < size; i++) {
                CandlePoint point = (CandlePoint) points.get(i);
                trackExtremes(point, i);
                drawPolePoint(point, g);
            }
            updateLabels();
            drawLabels(g);
        }
    }

    /**
     * Returns to the unseeded state, so trackExtremes takes the next point as its starting
     * extreme.
     */
    private void resetExtremes() {
        minLowIndex = 0;
        maxHighIndex = 0;
        minLow = 0;
        maxHigh = 0;
    }

    /**
     * Draws in cyan. A connector runs from the top-high bar's centre (x minus halfCycleSpacing, at
     * its highY) to the high label: to the label's right edge when the bar lies right of the
     * label's x, to its left edge when the bar lies left of it, and not at all when they are
     * equal. The high label is underlined. The low label gets a connector from the bottom-low
     * bar's lowY, to its left edge from a bar on the right and its right edge from a bar on the
     * left, and no underline.
     */
    private void drawLabels(Graphics g) {
        g.setColor(Color.CYAN);
        int junction;
        if (lowPoint.x > highLabel.getX()) {
            junction = highLabel.getX() + highLabel.getWidth();
            g.drawLine(lowPoint.x - halfCycleSpacing, lowPoint.highY, junction,
                    highLabel.getY());
        }
        if (lowPoint.x < highLabel.getX()) {
            junction = highLabel.getX();
            g.drawLine(lowPoint.x - halfCycleSpacing, lowPoint.highY, junction,
                    highLabel.getY());
        }
        int start = highLabel.getX();
        int end = highLabel.getX() + highLabel.getWidth();
        int y = highLabel.getY();
        int x = highLabel.getX();
        g.drawLine(start, y, end, y);
        g.drawString(highLabel.getText(), x, y);
        if (highPoint.x > lowLabel.getX()) {
            junction = lowLabel.getX();
            g.drawLine(highPoint.x - halfCycleSpacing, highPoint.lowY, junction,
                    lowLabel.getY());
        }
        if (highPoint.x < lowLabel.getX()) {
            junction = lowLabel.getX() + lowLabel.getWidth();
            g.drawLine(highPoint.x - halfCycleSpacing, highPoint.lowY, junction,
                    lowLabel.getY());
        }
        x = lowLabel.getX();
        y = lowLabel.getY();
        g.drawString(lowLabel.getText(), x, y);
    }

    /**
     * Sets both label texts and anchors from the extremes of this pass, then walks every bar so
     * each label is adjusted against it.
     */
    private void updateLabels() {
        int size = points.size();

        // Point index k corresponds to historyData[startIndex + k], so the extreme indices are
        // shifted by startIndex. The high label shows the high price of the bar with the topmost
        // high pixel, and the low label the low price of the bar with the bottommost low pixel.
        CycleData low
                = (CycleData) historyData[startIndex + minLowIndex];
        CycleData high
                = (CycleData) historyData[startIndex + maxHighIndex];
        highLabel.setText(String.valueOf(low.getHighPrice()));
        lowLabel.setText(String.valueOf(high.getLowPrice()));
        lowPoint = (CandlePoint) points.get(minLowIndex);
        highPoint = (CandlePoint) points.get(maxHighIndex);
        for (int i = 0; i < size; i++) {
            CandlePoint point = (CandlePoint) points.get(i);
            // Left edge of the bar body: x 100, halfCycleSpacing 5 and halfBarWidth 4 give 100 - 5
            // - 4 + 1 = 92, the same left that drawKLine uses.
            int barStart = point.x - halfCycleSpacing - halfBarWidth + 1;
            // Widths and anchors are set once, on the first bar. The body width is 2*halfBarWidth
            // - 1, which is 7 for a half width of 4; the low label is anchored at the bottom-low
            // bar's lowY and x, and the high label 13 pixels below the top-high bar's highY, at
            // its x.
            if (i == 0) {
                lowLabel.setBarWidth((halfBarWidth << 1) - 1);
                highLabel.setBarWidth((halfBarWidth << 1) - 1);
                lowLabel.setAnchorY(highPoint.lowY);
                highLabel.setAnchorY(lowPoint.highY + 13);
                lowLabel.setAnchorX(highPoint.x);
                highLabel.setAnchorX(lowPoint.x);
            }
            // Each bar then passes its body x and wick ends to adjust. The low label gets its
            // current y and the bar's lowY, and the high label the bar's highY and its current y.
            highLabel.setBarX(barStart);
            lowLabel.setBarX(barStart);
            lowLabel.adjust(lowLabel.getY(), point.lowY);
            highLabel.adjust(point.highY, highLabel.getY());
        }
    }

    /**
     * The first point after resetExtremes seeds both extremes and leaves the indices at zero.
     * After that, only a strictly smaller highY or a strictly larger lowY moves an extreme, so
     * ties keep the earliest point.
     */
    private void trackExtremes(CandlePoint point, int index) {
        if (minLow == 0 && maxHigh == 0) {
            minLow = point.highY;
            maxHigh = point.lowY;
        } else {
            if (minLow > point.highY) {
                minLowIndex = index;
                minLow = point.highY;
            }
            if (maxHigh < point.lowY) {
                maxHighIndex = index;
                maxHigh = point.lowY;
            }
        }
    }

    /**
     * Draws one candle centred half a cycle left of point.x. The body is 2*halfBarWidth - 1 wide
     * and starts at x - halfBarWidth + 1, so for a half width of 4 it begins at x-3.
     */
    private void drawKLine(CandlePoint point, Graphics g) {
        final CandlePoint label = point;
        final int halfSpacing = halfCycleSpacing;
        final int halfBar = halfBarWidth;
        // Open drawn above close: fall colour, wicks from the open up to the high and from the low
        // up to the close, and a filled body from open to close.
        if (label.openY < label.closeY) {
            int x, left, outset, top, bottom;
            x = label.x - halfSpacing;
            left = x - halfBar + 1;
            g.setColor(lineProperty.getFallColor());
            g.drawLine(x, label.openY, x, label.highY);
            g.drawLine(x, label.lowY, x, label.closeY);
            outset = (halfBar << 1) - 1;
            top = label.openY;
            bottom = label.closeY;
            g.fillRect(left, top, outset, bottom - top);
        } else if (label.openY == label.closeY) {
            // Open equal to close: rise colour, wicks meeting at that y, and a horizontal line for
            // the body ending at left + 2*halfBarWidth - 2.
            int x, left, right, _2y;
            x = label.x - halfSpacing;
            left = x - halfBar + 1;
            g.setColor(lineProperty.getRiseColor());
            g.drawLine(x, label.closeY, x, label.highY);
            g.drawLine(x, label.lowY, x, label.openY);
            right = left + (halfBar << 1) - 2;
            _2y = label.closeY;
            g.drawLine(left, _2y, right, _2y);
        } else {
            // Open drawn below close: rise colour and a hollow rectangle from the close down to
            // the open.
            int x, left, outset, top, bottom;
            x = label.x - halfSpacing;
            left = x - halfBar + 1;
            g.setColor(lineProperty.getRiseColor());
            g.drawLine(x, label.closeY, x, label.highY);
            g.drawLine(x, label.lowY, x, label.openY);
            outset = (halfBar << 1) - 1;
            top = label.closeY;
            bottom = label.openY;
            g.drawRect(left, top, outset, bottom - top);
        }
    }

    /**
     * Connects valid close points in list order with the buy colour, one pixel left of each x. The
     * first segment joins the first point to itself, which draws a single pixel.
     */
    private void drawTikLine(Graphics g) {
        List result = getVisiblePoints();
        if (result.isEmpty()) {
            return;
        }
        CandlePoint prev = (CandlePoint) result.get(0);
        Color color = lineProperty.getHisDataLine_Tik_Buy_Color();
        for (Object ob : result) {
            CandlePoint current = (CandlePoint) ob;
            g.setColor(color);
            int x = current.x - 1;
            int prevX = prev.x - 1;
            int price = current.closeY;
            int prevPrice = prev.closeY;
            g.drawLine(x, price, prevX, prevPrice);
            prev = current;
        }
    }

    /**
     * Returns a new list of the points whose valid flag is set, taken under the lock so it never
     * sees a half-built list.
     */
    private List getVisiblePoints() {
        List result = new ArrayList();
        synchronized (points) {
            for (Object ob : points) {
                ChartPoint point = (ChartPoint) ob;
                if (point.valid) {
                    result.add(point);
                }
            }
        }
        return result;
    }

    /**
     * Draws bid and ask lines through the tick points. When the index range reports a negative
     * blank width, the first point also gets arrow markers and the Bid and Ask captions.
     */
    private void drawTikPoints(Graphics g) {
        int blankRegion = indexRange.getBlankWidth();
        synchronized (points) {
            int size = points.size();
            // Point 0 is the range start, placed nearest xEnd, so the markers sit at the right end
            // of the lines.
            TikPoint prev = (TikPoint) points.get(0);
            Color color = lineProperty.getHisDataLine_Tik_Buy_Color();
            Color color2 = lineProperty.getHisDataLine_Tik_Sell_Color();
            if (blankRegion < 0) {
                g.setFont(labelFont);
                g.setColor(color);
                // Each arrow is a line from x to x+5 with two short strokes from (x+3, y±2)
                // meeting at its tip. The Bid caption sits 3 pixels above its line, and the Ask
                // caption half a font height plus 3 below.
                g.drawLine(prev.x + 3, prev.bidY - 2, prev.x + 5, prev.bidY);
                g.drawLine(prev.x + 3, prev.bidY + 2, prev.x + 5, prev.bidY);
                g.drawLine(prev.x, prev.bidY, prev.x + 5, prev.bidY);
                g.drawString(LABEL_BID, prev.x + 2, prev.bidY - 3);
                g.setColor(color2);
                g.drawLine(prev.x + 3, prev.askY - 2, prev.x + 5, prev.askY);
                g.drawLine(prev.x + 3, prev.askY + 2, prev.x + 5, prev.askY);
                g.drawLine(prev.x, prev.askY, prev.x + 5, prev.askY);
                final int fontHeight = g.getFontMetrics(labelFont).getHeight();
                g.drawString(LABEL_ASK, prev.x + 2, prev.askY
                        + (fontHeight / 2) + 3);
            }

            // Joins each point to the previous one, bid in the buy colour and ask in the sell
            // colour; because prev starts at point 0, the first segments have zero length.
            for (int i = 0; i < size; i++) {
                TikPoint current = (TikPoint) points.get(i);
                g.setColor(color);
                g.drawLine(current.x - 1, current.bidY, prev.x - 1, prev.bidY);
                g.setColor(color2);
                g.drawLine(current.x - 1, current.askY, prev.x - 1, prev.askY);
                prev = current;
            }
        }
    }

    /**
     * Keeps the array reference rather than a copy and flags both the context and this pen for a
     * rebuild. The owner must already be set, since this method dereferences it.
     */
    public void setHistoryData(HistoryData[] historyData) {
        this.historyData = historyData;
        ((ChartComponent) owner).getChartContext().setRefreshNeeded(true);
        needsRefresh = true;
    }

    /**
     * Computes the price span the data needs and returns it as an AxisRange of max and min. The
     * start values of -1,000,000 and 1,000,000 give way to the first price seen.
     */
    @Override
    public AxisRange getValueRange() {
        double max = -1000000.0d;
        double min = 1000000.0d;
        final HistoryDataLinePen target = this;
        final HistoryData[] data = target.historyData;
        ChartCanvas context = ((ChartComponent) owner).getChartContext();
        ChartDataTypeParam p = target.getChart().getChartContext().getDataTypeParam();
        // one day of close prices, centred on the previous close
        if (p.getCycle() == 317) {
            // Only valid entries timed inside the current day window count; if there are none, the
            // span is zero. A positive previous close then makes the span symmetric around it: a
            // close of 100 with data over 98..103 gives differ 3 and a range of 97..103.
            OrigDataCaptain instance = OrigDataCaptain.getInstance();
            double closePrice;
            int timezone = OrigDataCaptain.getInstance().getQuoteSysCtx().getTimeZone();
            String sysDate = OrigDataCaptain.getInstance().getQuoteSysCtx().getSysDate();
            HistoryData temp;
            boolean found = false;
            try {
                long start = allone.wrtc.frame.tools.DateFormats.parseMillis(sysDate, timezone);
                long end = start
                        + (24 * 60 * 60 * 1000L) ;
                if (data != null) {
                    for (int i = 0, length = data.length; i < length; i++) {
                        temp = data[i];
                        if (temp.isValid()
                                && temp.getDataTime() >= start
                                && temp.getDataTime() <= end) {
                            CycleData data1 = (CycleData) temp;
                            min = min < data1.getClosePrice() ? min
                                    : data1.getClosePrice();
                            max = max > data1.getClosePrice() ? max
                                    : data1.getClosePrice();
                            found = true;
                        }
                    }
                }
                if (!found) {
                    max = 0.0d;
                    min = 0.0d;
                }
                if ((closePrice = instance
                        .getYclosePrice(context.getDataTypeParam().getInstrument()
                                .getInstrument())) > 0.0d) {
                    double differ = Math.max(Math.abs(max - closePrice),
                            Math.abs(min - closePrice));
                    max = closePrice + differ;
                    min = closePrice - differ;
                }
            } catch (ParseException e) {
                // A date that fails to parse leaves max and min at their start values.
                e.printStackTrace();
            }
        } else {
            DataUnitsRange range = context.getUnitsRange();
            // Otherwise the visible index range is scanned, and no data or an invalid range gives
            // a zero span.
            if (data == null || data.length <= 0 || !range.isValid()) {
                max = 0.0d;
                min = 0.0d;
            } else {
                final int dataStart = range.getStartIndex();
                final int dataEnd = range.getEndIndex();
                if (data[0] instanceof TikData) {
                    double bid;
                    double ask;
                    // Copying into a typed array requires every entry, not only the visible ones,
                    // to be TikData; a mixed array throws ArrayStoreException.
                    TikData[] data0 = Arrays.asList(data)
                            .toArray(new TikData[0]);
                    // Bid and ask both widen the span, so the range covers both lines drawn by
                    // drawTikPoints.
                    for (int i = dataStart; i <= dataEnd; i++) {
                        bid = data0[i].getBid();
                        min = min < bid ? min : bid;
                        max = max > bid ? max : bid;
                        ask = data0[i].getAsk();
                        min = min < ask ? min : ask;
                        max = max > ask ? max : ask;
                    }
                } else if (data[0] instanceof CycleData) {
                    double high;
                    double low;
                    CycleData[] data0 = Arrays.asList(data)
                            .toArray(new CycleData[0]);
                    // Invalid bars are skipped, and the span runs from the lowest low to the
                    // highest high of the rest.
                    for (int i = dataStart; i <= dataEnd; i++) {
                        if (!data0[i].isValid()) {
                            continue;
                        }
                        high = data0[i].getHighPrice();
                        low = data0[i].getLowPrice();
                        min = min < low ? min : low;
                        max = max > high ? max : high;
                    }
                }
            }
        }
        // Narrowed to float for AxisRange, max first.
        return new AxisRange((float) max, (float) min);
    }

    public String getLineType() {
        return lineType;
    }

    /**
     * A null type is ignored. A change is detected case-sensitively while paint matches types
     * ignoring case, so "kline" after "KLINE" triggers a rebuild but draws the same.
     */
    public void setLineType(String lineType) {
        if (lineType == null) {
            return;
        }
        if (!this.lineType.equals(lineType)) {
            this.lineType = lineType;
            this.needsRefresh = true;
        }
    }

    /**
     * Hands out a clone, so editing it does not change this pen's colours. setLineProperty, by
     * contrast, keeps the caller's object, which updateClientColor later modifies in place.
     */
    public HisDataLineProperty getLineProperty() {
        return (HisDataLineProperty) lineProperty.clone();
    }

    public void setLineProperty(HisDataLineProperty lineProperty) {
        this.lineProperty = lineProperty;
    }

    /**
     * Overwrites the dot, rise, fall and both tick colours with the current WrtcColor values.
     */
    @Override
    public void updateClientColor() {
        this.lineProperty.setHisDataLine_Dot_Color(WrtcColor.Color_HisDataLine_Dot);
        this.lineProperty.setFallColor(WrtcColor.Color_HisDataLine_Fall);
        this.lineProperty.setRiseColor(WrtcColor.Color_HisDataLine_Rise);
        this.lineProperty.setHisDataLine_Tik_Buy_Color(WrtcColor.Color_HisDataLine_Tik_Buy);
        this.lineProperty.setHisDataLine_Tik_Sell_Color(WrtcColor.Color_HisDataLine_Tik_Sell);
    }

    /**
     * The look-and-feel name is not used; only the colours are reloaded.
     */
    @Override
    public void changeLookAndFeel(String lafName) {
        this.updateClientColor();
    }

    /**
     * Prints 2^31 divided by 2^20, which is 2048.0.
     */
    private static void printScaleFactor() {
        double limit = Math.pow(2.0, 31.0);
        double divisor = 1 << 20;
        System.out.println(limit / divisor);
    }
}
