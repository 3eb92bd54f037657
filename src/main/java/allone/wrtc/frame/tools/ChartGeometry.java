/*
 * Converts between chart data and screen pixels for a candlestick chart and builds the drawing
 * inputs that depend on that mapping. Vertically, a value range maps linearly onto rows 0 to the
 * canvas height, with the maximum on row 0. Horizontally, data indices run leftward from the data
 * range's right X, with fromIndex as the rightmost bar and one unit width per bar. The series
 * builders and the bar-based path of timeLabels read the view's DataUnitsRange and unit width on
 * each call, so their output reflects the range current at that moment. clampToScreen places
 * windows on the screen, and the instance method buildEditMenu builds an Edit menu for the chart's
 * active analysis shape.
 */
package allone.wrtc.frame.tools;

import allone.crypto.CryptoResult;
import allone.wrtc.datastore.comm.QuoteSysContext;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesItem;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.datastore.trendjudge.TrendPoint;
import allone.wrtc.frame.canvas.BaseCanvas;
import allone.wrtc.frame.canvas.ChartView;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.analyzeshape.BasicAnalyzeLine;
import allone.wrtc.frame.canvas.chart.ChartCanvas;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.component.ActiveComponent;
import allone.wrtc.frame.canvas.guides.GuidesHandler;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.ChartLabel;
import allone.wrtc.frame.comm.DataUnitsRange;
import allone.wrtc.frame.comm.LayoutMetrics;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.geom.Line2D;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import unnamed.DataPoint;

/** 用于k线图绘制的辅助方法类 */
public class ChartGeometry {
    public ChartGeometry() {
    }

    /** 将position 转换为像素 */
    public static int scaleToPixel(float value, float pixelMax, float pixelMin,
                                   int minY, int maxY) {
        // Maps value so pixelMax lands on row 0 and pixelMin on row maxY. Both branches compute
        // the same line, each anchored at the endpoint farther from value. Example: with max 100,
        // min 0 and maxY 200, value 25 is nearer min, so the result is -200/100*(25-100) = 150. A
        // zero span divides by zero in float, and Math.round then turns NaN into 0 and infinity
        // into an int extreme.
        return Math.abs(value - pixelMin) > Math.abs(value - pixelMax) ?
                Math.round((0 - maxY) / (pixelMax - pixelMin) *
                        (value - pixelMin) + maxY) :
                Math.round((0 - maxY) / (pixelMax - pixelMin) *
                        (value - pixelMax) + 0);
    }

    /** 将像素转换为position */
    public static float pixelToScale(int pixelY, float pixelMax, float pixelMin,
                                       int minY, int maxY) {
        // Inverse of scaleToPixel: row minY maps to pixelMax and row maxY to pixelMin, and both
        // branches give one line from different anchors. Example: with max 100, min 0 and rows 0
        // to 200, pixelY 150 is nearer maxY, so the result is 100*150/(0-200)+100 = 25.
        return Math.abs(pixelY - maxY) > Math.abs(pixelY - minY) ?
                (pixelMax - pixelMin) * (pixelY - maxY) /
                (minY - maxY) + pixelMin :
                (pixelMax - pixelMin) * (pixelY - minY) /
                (minY - maxY) + pixelMax;
    }

    /** 将当前值转换为Y坐标像素 */
    public static int valueToY(float v, ChartCanvas canvas) {
        // Rows run from 0 to the canvas height, so the Y range max lands on row 0 and its min on
        // the bottom row.
        final AxisRange range = canvas.getYRange();
        return scaleToPixel(v, range.getMax(), range.getMin(), 0, canvas.getCanvasSize().height);
    }
 
    private static float yToValue(int y, ChartCanvas canvas) {
        final AxisRange yRange = canvas.getYRange();
        return pixelToScale(y, yRange.getMax(), yRange.getMin(), 0, canvas.getCanvasSize().height);
    }

    /** 求点到直线的有向距离 */
    public static double signedDistanceToLine(Point p, BasicAnalyzeLine line) {
        // ptLineDist is the unsigned distance to the infinite line through both endpoints, and the
        // sign marks the side. For a sloped line, yvalue is the line's y at p.x, and a point above
        // it (smaller y) is negative. Example: line (0,0)-(10,10) and p (5,2) give yvalue 5 and a
        // result of about -2.12. For a vertical line, points to its right are negative.
        double d = Line2D.ptLineDist(line.getX1(), line.getY1(), line.getX2(),
                line.getY2(), p.x, p.y);
        if (line.getX1() != line.getX2()) {
            double yvalue = line.getY2() -
                    (float) (line.getX2() - p.x) *
                    (float) (line.getY2() - line.getY1()) /
                    (float) (line.getX2() - line.getX1());
            if (p.y < yvalue) {
                d = -d;
            }
        } else {
            if (p.x > line.getX1()) {
                d = -d;
            }
        }
        return d;
    }

    /** 获取指定索引处的数据 */
    public static CryptoResult getDataAt(int index, ChartCanvas canvas) {
        return canvas.getHistoryPen().findNearestPoint(index);
    }

    /**
     * 获取指定的X轴像素在图表中的索引
     * @param x 指定的像素x
     * @param isCount 是否计算
     */
    public static int indexAt(int x, ChartView canvas, boolean isCount) {
        // Indices grow leftward from the range's right X: index = fromIndex + (rightX - x) / unit
        // pixels. Example: rightX 100, unit 5 and x 88 give fromIndex + 2. A unit of zero throws
        // ArithmeticException.
        final DataUnitsRange dr = canvas.getDataRange();
        final int wx = dr.getRightX();
        final int toIndex = dr.getToIndex();
        final int fromIndex = dr.getFromIndex();
        BaseCanvas bcanvas = canvas.getOwner();
        int acount = bcanvas.getUnitPixels();
        if (isCount) {
            // Right of the edge the offset is negative and integer division truncates toward zero,
            // so 1 is subtracted. With unit 5, x 103 gives fromIndex - 1 and x 107 gives fromIndex
            // - 2.
            if (wx - x < 0) {
                return fromIndex + (wx - x) / acount - 1;
            } else {
                return fromIndex + (wx - x) / acount;
            }
        } else {
            // Without counting, a negative bound yields -1 and any x right of the edge clamps to
            // fromIndex; the result may still exceed toIndex.
            if (fromIndex < 0 || toIndex < 0) {
                return -1;
            }

            if (x > wx) {
                return fromIndex;
            }
            return fromIndex + (wx - x) / acount;
        }
    }

    /** the data index at pixel x (same as indexAt). */
    public static int pixelToScale(int x, ChartView canvas, boolean isCount) {
        return indexAt(x, canvas, isCount);
    }

    private static boolean isSupported() {
        return true;
    }

    /** 将指定的索引转换为X轴坐标 */
    public static int indexToX(int index, ChartView canvas) {
        // Gives one pixel left of the slot centre: rightX minus the slots to its right, minus half
        // a unit (integer-halved), minus 1. Example: rightX 100, unit 5 and index fromIndex + 2
        // give 100 - 10 - 2 - 1 = 87, which indexAt maps back to fromIndex + 2.
        final DataUnitsRange dr = canvas.getDataRange();
        final int wx = dr.getRightX();
        final int fromIndex = dr.getFromIndex();
        final BaseCanvas bcanvas = canvas.getOwner();
        final int countPixel = bcanvas.getUnitPixels();
        final int x = wx - countPixel * (index - fromIndex) - countPixel / 2 - 1;
        return x;
    }

    /** 将指点的值转换为X轴的坐标 */
    public static int valueToX(double value, ChartView canvas) {
        // Fractional form of indexToX; the sum is computed in double and the cast truncates toward
        // zero. Example: rightX 100, unit 5 and value fromIndex + 2.5 give 84.5, returned as 84.
        final DataUnitsRange dr = canvas.getDataRange();
        final int wx = dr.getRightX();
        final int fromIndex = dr.getFromIndex();
        final BaseCanvas bcanvas = canvas.getOwner();
        final int countPixel = bcanvas.getUnitPixels();
        final int x = (int) (wx - countPixel * (value - fromIndex) -
                         countPixel / 2 - 1d);
                 
        return x;
    }

    /** 返回有效的K线区域的右边缘X坐标 */
    private static int rightEdge(ChartView canvas) {
        final DataUnitsRange dr = canvas.getDataRange();
        final int wx = dr.getRightX();
        final int fromIndex = dr.getFromIndex();
        final BaseCanvas bcanvas = canvas.getOwner();
        final int countPixel = bcanvas.getUnitPixels();
        return wx + fromIndex * countPixel;
    }

    /** 返回趋势线数据 */
    public static Point[] trendPoints(TrendPoint[] tl, AxisRange yx,
                                      DataUnitsRange dx,
                                      final ChartView canvas) {
        // Returns null for fewer than two points. Otherwise it builds one Point per index from
        // fromIndex to toIndex that exists in tl, with y from scaleToPixel over the view height.
        // The unit width here is the view's getUnitWidth, not the owner's getUnitPixels used by
        // indexToX.
        if (tl == null || tl.length <= 1) {
            return null;
        }
        final int countPixel = canvas.getUnitWidth();
        final int fromIndex = dx.getFromIndex();
        final int toIndex = dx.getToIndex();
        final int x = dx.getRightX() - countPixel / 2;

        // Used only as the initial list capacity; the check keeps new ArrayList from throwing
        // IllegalArgumentException.
        final int height = toIndex - fromIndex + 1 + 1;
        if (height < 0) {
            return null;
        }
        ArrayList pxs = new ArrayList(height);
        final Dimension size = canvas.getViewSize();
        for (int i = fromIndex; i <= toIndex; i++) {
            if (i < tl.length) {
                final TrendPoint t = tl[i];
                Point lp = new Point();
                float v = (float) t.getValue();
                int py = scaleToPixel(v, yx.getMax(), yx.getMin(), 0, size.height);
                // Example: rightX 200, unit 6 and fromIndex 10 give x 197, and index 12 lands at
                // 185.
                lp.x = x - (i - fromIndex) * countPixel;
                lp.y = py;
                // Indices are added in order and adding stops at tl.length, so position i -
                // fromIndex always equals the list size and this works as an append.
                pxs.add(i - fromIndex, lp);
            }

        }
        return (Point[]) pxs.toArray(new Point[0]);
    }

    /** 返回报价线数据 */
    public static Point[] quotePoints(DataPoint[] tl, AxisRange yx,
                                      DataUnitsRange dx,
                                      final ChartView canvas) {
        // Same as trendPoints over DataPoint values, except each x sits one pixel further left
        // (cpixel), which matches indexToX when the unit widths agree.
        if (tl == null || tl.length <= 1) {
            return null;
        }
        final int countPixel = canvas.getUnitWidth();
        final int fromIndex = dx.getFromIndex();
        final int toIndex = dx.getToIndex();
        final int x = dx.getRightX() - countPixel / 2;

        final int cpixel = 1;
        final int height = toIndex - fromIndex + 1 + 1;
        if (height < 0) {
            return null;
        }
        ArrayList pxs = new ArrayList(height);
        final Dimension size = canvas.getViewSize();
        for (int i = fromIndex; i <= toIndex; i++) {
            if (i < tl.length) {
                final DataPoint t = tl[i];
                Point lp = new Point();
                float v = (float) t.getValue();
                int py = scaleToPixel(v, yx.getMax(), yx.getMin(), 0, size.height);
                lp.x = x - (i - fromIndex) * countPixel - cpixel;
                lp.y = py;
                pxs.add(i - fromIndex, lp);
            }

        }
        return (Point[]) pxs.toArray(new Point[0]);
    }

    /** 返回导航线数据 */
    public static Point[] guidePoints(GuidesItem[] tl, AxisRange yx,
                                      DataUnitsRange dx,
                                      final ChartView canvas) {
        // Returns null early for an unavailable Y range or an invalid data range, then builds
        // points like trendPoints with the one-pixel shift of quotePoints.
        if (!yx.isAvailable() || !dx.isValid()) {
            return null;
        }
        if (tl == null || tl.length <= 1) {
            return null;
        }
        final int countPixel = canvas.getUnitWidth();
        final int fromIndex = dx.getFromIndex();
        final int toIndex = dx.getToIndex();
        final int x = dx.getRightX() - countPixel / 2;

        final int cpixel = 1;

        final int height = toIndex - fromIndex + 1 + 1;

        ArrayList pxs = new ArrayList(height);
        final Dimension size = canvas.getViewSize();
        for (int i = fromIndex; i <= toIndex; i++) {
            if (i < tl.length) {
                final GuidesItem t = tl[i];
                Point lp = new Point();
                float v = t.getData();
                int py = scaleToPixel(v, yx.getMax(), yx.getMin(), 0, size.height);
                lp.x = x - (i - fromIndex) * countPixel - cpixel;
                lp.y = py;
                pxs.add(i - fromIndex, lp);
            }

        }
        return (Point[]) pxs.toArray(new Point[0]);
    }

    /** 返回导航线的Y轴范围 */
    public static AxisRange guideRange(ChartView canvas, GuidesItem[] items) {
        // Scans the visible indices present in items for max and min, starting from the sentinels
        // -900000 and 900000. If no visible index is present, the sentinels come back unchanged,
        // leaving max below min.
        final DataUnitsRange dr = canvas.getDataRange();
        if (items == null || !dr.isValid()) {
            return null;
        }

        int fromIndex = dr.getFromIndex();
        int toIndex = dr.getToIndex();

        float maxValue = -900000;
        float minValue = 900000;
        for (int i = fromIndex; i <= toIndex; i++) {
            if (i < items.length) {
                GuidesItem pt = items[i];
                float data = pt.getData();
                maxValue = Math.max(maxValue, data);
                minValue = Math.min(minValue, data);
            }
        }

        AxisRange g = new AxisRange();
        g.setMax(maxValue);
        g.setMin(minValue);

        return g;
    }

    /**
     * Y轴比例因子
     */
    public static AxisRange rangeScaled(AxisRange oldRange, int nt, int ct,
                                        int per) {
        // Treats pixel nt as the old max and ct as the old min, then reads the values at pixels 0
        // and per and sorts them. Example: max 100, min 10, nt 100, ct 10 and per 1000 give 0 and
        // 1000. The early return for nt equal to ct also avoids a zero divisor in pixelToScale. An
        // old range without values yields an empty AxisRange.
        if (per == 0 || nt == ct) {
            return oldRange;
        }
        final AxisRange newRange = new AxisRange();
        if (oldRange.hasValues()) {
            float y1 = pixelToScale(0, oldRange.getMax(), oldRange.getMin(),
                    nt, ct);
            float y2 = pixelToScale(per, oldRange.getMax(), oldRange.getMin(),
                    nt, ct);

            newRange.setMax(y1 > y2 ? y1 : y2);
            newRange.setMin(y1 < y2 ? y1 : y2);
        }
        return newRange;
    }

    /** 获取给定范围内的X轴左对齐的时间标签 */
    public static ChartLabel[] timeLabels(ChartView canvas,
                                          HistoryData[] orignList,
                                          FontMetrics point) {
        // Returns null only when the view has no data type parameter; every other path returns an
        // array, possibly empty.
        final ChartDataTypeParam cyc = canvas.getDataTypeParam();
        if (cyc == null) {
            return null;
        }

        final int ct = cyc.getCycle();
        // The bar path below returns an empty array when this is null; in the 317 path a null
        // format throws inside the try and no labels result.
        SimpleDateFormat day = DateFormats.getCycleFormat(ct);

        ArrayList df = new ArrayList();

        // 周期317：从起始时间起一天内每4小时一个标签
        if(ct == 317){
            // Ticks come from the system date of the shared quote context, parsed in its time
            // zone, not from the bars. There are seven ticks four hours apart, from t1 through t1
            // + 24 hours.
            int cwidth = (int)canvas.getViewSize().getWidth();
            OrigDataCaptain caption = OrigDataCaptain.getInstance();
            QuoteSysContext props = caption.getQuoteSysCtx();
            String dt = props.getSysDate();
            // Any exception, such as a failed parse, silently ends the ticks; labels added before
            // it are kept.
            try{
                long time = DateFormats.parseMillis(dt, props.getTimeZone());
                long t1 = time;
                long t2 = t1 + 24*60*60*1000;
                long xtick = t1;
                for(int i = 0; i < 7; i++){
                    ChartLabel tl = new ChartLabel(1);
                    // t1 is passed as the maximum and t2 as the minimum, so t1 maps to x 0 and t2
                    // to cwidth. With cwidth 600, the ticks fall at 0, 100, ..., 600. The long
                    // times are widened to float here.
                    tl.x = scaleToPixel(xtick, t1, t2, 0, cwidth);
                    tl.text = day.format(new Date(xtick));
                    
                    
                    df.add(tl);
                    
                    xtick += 4*60*60*1000;
                }
            }catch(Exception ex){
            }
            
        }else{
            final DataUnitsRange dr = canvas.getDataRange();
            if (dr == null || !dr.isValid()) {
                // A missing or invalid range yields an empty array, not null.
                return (ChartLabel[]) df.toArray(new ChartLabel[0]);
            }
            
            int fromIndex = dr.getFromIndex();
            int toIndex = dr.getToIndex();

            if (orignList == null ||
                day == null) {
                return (ChartLabel[]) df.toArray(new ChartLabel[0]);
            }

            long startTime;
            long endTime;
            // Holds the x of the last placed label; the large negative start lets the first
            // candidate pass the spacing test.
            int fontWidth = -1000000;
            java.util.Calendar calendar = Calendar.getInstance();
            java.util.Calendar calendar2;
            Date startDate = null;
            Date endDate = null;

            int tickEndX = dr.getRightX();

            // Each pass compares bar i - 1 with bar i and labels bar i - 1, so candidates run from
            // fromIndex to toIndex - 2.
            for (int i = fromIndex + 1; i < toIndex; i++
            ) {
                if (!(orignList.length > i && orignList.length > i - 1)) {
                    break;
                }
                try {
                    startTime = orignList[
                                i - 1].getDataTime();
                    endTime = orignList[
                              i].getDataTime();
                } catch (Exception ex1) {
                    System.err.println(i + ":日期格式出错:" + ex1);
                    break;
                }

                // Position of bar i - 1 by indexToX's formula, using the view's unit width.
                // Example: rightX 300, unit 8 and i = fromIndex + 3 give 300 - 16 - 4 - 1 = 279.
                final int x = tickEndX - (i - fromIndex - 1) * canvas.getUnitWidth() -
                              canvas.getUnitWidth() / 2 -
                              1;
                // DateFormat.format(Object) accepts a Number and treats it as milliseconds.
                String d = day.format(Long.valueOf(startTime));
                calendar.clear();
                startDate = new Date(startTime);
                calendar.setTime(startDate);
                calendar2 = Calendar.getInstance();
                calendar2.clear();
                endDate = new Date(endTime);
                calendar2.setTime(endDate);

                if (d == null || !calendar.isSet(Calendar.DAY_OF_MONTH) ||
                    !calendar2.isSet(Calendar.DAY_OF_MONTH)) {
                    break;
                }

                ChartLabel de;
                // A candidate is kept only if its distance from the last label exceeds the text
                // width plus this gap. Example: with the last label at 300, a candidate at 250 and
                // text 40 wide, it is kept only when 50 > 40 + gap.
                int offsetInterval = LayoutMetrics.labelGap;
                switch (ct) {

                    // Cycles 300, 301 and 317 ignore time boundaries and try a label whenever i is
                    // a multiple of 10.
                    case 300: {
                        if (i % 10 == 0 &&
                            Math.abs(x - fontWidth) >
                            point.stringWidth(d) + offsetInterval) {
                            de = new ChartLabel(1);
                            de.text = d;
                            de.x = x;
                            df.add(de);
                            fontWidth = x;
                        }
                        break;
                    }
                    case 301:
                    case 317: {
                        if (i % 10 == 0 &&
                            Math.abs(x - fontWidth) >
                            point.stringWidth(d) + offsetInterval) {
                            de = new ChartLabel(1);
                            de.text = d;
                            de.x = x;
                            df.add(de);
                            fontWidth = x;
                        }
                        break;
                    }
                    // Cycles 302 to 304 use Calendar.HOUR, the 12-hour field, so hours twelve
                    // apart, such as 1:00 and 13:00, compare equal and give no label.
                    case 302: {
                        if (calendar.get(Calendar.HOUR) !=
                            calendar2.get(Calendar.HOUR)) {
                            if (Math.abs(x - fontWidth) >
                                point.stringWidth(d) +
                                offsetInterval) {
                                de = new ChartLabel(1);
                                de.text = d;
                                de.x = x;
                                df.add(de);
                                fontWidth = x;
                            }
                        }
    
                        break;
                    }
                    case 303: {
                        if (calendar.get(Calendar.HOUR) !=
                            calendar2.get(Calendar.HOUR)) {
                            if (Math.abs(x - fontWidth) >
                                point.stringWidth(d) +
                                offsetInterval) {
                                de = new ChartLabel(1);
                                de.text = d;
                                de.x = x;
                                df.add(de);
                                fontWidth = x;
                            }
                        }
    
                        break;
                    }
                    case 304: {
                        if (calendar.get(Calendar.HOUR) !=
                            calendar2.get(Calendar.HOUR)) {
                            if (Math.abs(x - fontWidth) >
                                point.stringWidth(d) +
                                offsetInterval) {
                                de = new ChartLabel(1);
                                de.text = d;
                                de.x = x;
                                df.add(de);
                                fontWidth = x;
                            }
                        }
    
                        break;
                    }
                    // Cycle 305 compares the 24-hour field, so every hour change counts.
                    case 305: {
                        if (calendar.get(Calendar.HOUR_OF_DAY) !=
                            calendar2.get(Calendar.HOUR_OF_DAY)) {
                            if (Math.abs(x - fontWidth) >
                                point.stringWidth(d) +
                                offsetInterval) {
                                de = new ChartLabel(1);
                                de.text = d;
                                de.x = x;
                                df.add(de);
                                fontWidth = x;
                            }
                        }
    
                        break;
                    }
                    // Cycles 306 and 307, like 308 and 313 to 316 below, label where the day of
                    // month changes.
                    case 306: {
                        if (calendar.get(Calendar.DAY_OF_MONTH) !=
                            calendar2.get(Calendar.DAY_OF_MONTH)) {
                            if (Math.abs(x - fontWidth) >
                                point.stringWidth(d) +
                                offsetInterval) {
                                de = new ChartLabel(1);
                                de.text = d;
                                de.x = x;
                                df.add(de);
                                fontWidth = x;
                            }
                        }
    
                        break;
                    }
                    case 307: {
                        if (calendar.get(Calendar.DAY_OF_MONTH) !=
                            calendar2.get(Calendar.DAY_OF_MONTH)) {
                            if (Math.abs(x - fontWidth) >
                                point.stringWidth(d) +
                                offsetInterval) {
                                de = new ChartLabel(1);
                                de.text = d;
                                de.x = x;
                                df.add(de);
                                fontWidth = x;
                            }
                        }
    
                        break;
                    }
                    case 308:
                    case 313:
                    case 314:
                    case 315:
                    case 316: {
                        if (calendar.get(Calendar.DAY_OF_MONTH) !=
                            calendar2.get(Calendar.DAY_OF_MONTH)) {
                            if (Math.abs(x - fontWidth) >
                                point.stringWidth(d) +
                                offsetInterval) {
                                de = new ChartLabel(1);
                                de.text = d;
                                de.x = x;
                                df.add(de);
                                fontWidth = x;
                            }
                        }
    
                        break;
                    }
                    // Cycle 309 labels month changes.
                    case 309: {
                        if (calendar.get(Calendar.MONTH) !=
                            calendar2.get(Calendar.MONTH)) {
                            if (Math.abs(x - fontWidth) >
                                point.stringWidth(d) +
                                offsetInterval) {
                                de = new ChartLabel(1);
                                de.text = d;
                                de.x = x;
                                df.add(de);
                                fontWidth = x;
                            }
                        }
                        break;
                    }
                    // Labels unless bar i - 1's month is exactly one above bar i's (months are
                    // 0-based). March (2) against February (1) gives no label, while two bars in
                    // the same month give one.
                    case 310: {
                        if (calendar.get(Calendar.MONTH) !=
                            calendar2.get(Calendar.MONTH) + 1) {
                            if (Math.abs(x - fontWidth) >
                                point.stringWidth(d) +
                                offsetInterval) {
                                de = new ChartLabel(1);
                                de.text = d;
                                de.x = x;
                                df.add(de);
                                fontWidth = x;
                            }
                        }
    
                        break;
                    }
                    // Cycles 311 and 312 label year changes.
                    case 311: {
                        if (calendar.get(Calendar.YEAR) !=
                            calendar2.get(Calendar.YEAR)) {
                            if (Math.abs(x - fontWidth) >
                                point.stringWidth(d) +
                                offsetInterval) {
                                de = new ChartLabel(1);
                                de.text = d;
                                de.x = x;
                                df.add(de);
                                fontWidth = x;
                            }
                        }
    
                        break;
                    }
                    case 312: {
                        if (calendar.get(Calendar.YEAR) !=
                            calendar2.get(Calendar.YEAR)) {
                            if (Math.abs(x - fontWidth) >
                                point.stringWidth(d) +
                                offsetInterval) {
                                de = new ChartLabel(1);
                                de.text = d;
                                de.x = x;
                                df.add(de);
                                fontWidth = x;
                            }
                        }
    
                        break;
                    }
                // Other cycle codes label month changes.
                default: {
                        if (calendar.get(Calendar.MONTH) !=
                            calendar2.get(Calendar.MONTH)) {
                            if (Math.abs(x - fontWidth) >
                                point.stringWidth(d) +
                                offsetInterval) {
                                de = new ChartLabel(1);
                                de.text = d;
                                de.x = x;
                                df.add(de);
                                fontWidth = x;
                            }
                        }
    
                        break;
                    }
    
                }
            }
        }
        return (ChartLabel[]) df.toArray(new ChartLabel[0]);
    }

    /**
     * Moves xx in place and returns it, so the window ends at least 20 pixels from the right and
     * 40 from the bottom of the screen. Example: with a screen 1920 wide, a window 400 wide and x
     * 1600, the sum 2020 exceeds 1920, so x becomes 1500. Only the right and bottom edges are
     * checked, so a window larger than the screen gets a negative coordinate.
     */
    public static Point clampToScreen(Point xx, Window cc) {
        final Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        final int offsetX = 20,
        offsetY = 40;
        if (xx.x + cc.getSize().width + offsetX > dim.width) {
            xx.x = dim.width - cc.getSize().width - offsetX;
        }
        if (xx.y + cc.getSize().height + offsetY > dim.height) {
            xx.y = dim.height - cc.getSize().height - offsetY;
        }
        return xx;
    }

    /** 将值转换为像素 */
    private static int interpolatePixel(float v, float ymax, float ymin, int minY,
                                        int maxY) {
        return minY + (int) ((ymax - v) / (ymax - ymin) * (maxY - minY));
    }
    
    /** 将像素转换为值 */
    private static float interpolateValue(float exactY, float ymax, float ymin,
                                          int minY, int maxY) {
        return (exactY - maxY) / (minY - maxY) * (ymax - ymin) + ymin;
    }

    /** 将当前像素偏移转化值 */
    private static float pixelToValueOffset(int pixel, float ymax, float ymin,
                                           int minY, int maxY) {
        return ymax + (pixel - maxY) * ((ymax - ymin) / (maxY - minY));
    }

    /**
     * 计算屏幕长度
     * @param start int
     * @param end int
     * @param step int
     * @return int
     */
    private static int wrapOffset(int start, int end, int step){
        if(end >= start){
            final int offset = end - start + step / 2;
            final int trail = offset / step;
            return end - trail * step;
        } else{
            return start;
        }
    }

    private static void printDemo(){
        AxisRange yd = new AxisRange();
        yd.setMax(100);
        yd.setMin(10);
        System.out.println(rangeScaled(yd, 100, 10, 1000));
    }

    private ChartGeometry(ChartCanvas canvas){
        chart = canvas;
    }

    /**
     * Set only by the private constructor; buildEditMenu needs it to be non-null.
     */
    ChartCanvas chart;

    /**
     * Returns null unless the active component is an AnalyzeShape that is not a GuidesHandler.
     * Otherwise the menu holds one Edit item whose action is a MainChartMenuFactoryClosure bound
     * to this instance and that component.
     */
    public JMenu buildEditMenu(){
        ActiveComponent comp = chart.getActiveComponent();
        if(comp == null || comp instanceof GuidesHandler
            || !(comp instanceof AnalyzeShape)){
            return null;
        }

        JMenu menu = new JMenu();

        Action action = new MainChartMenuFactoryClosure(this, comp);
        action.putValue(Action.NAME, "Edit");

        menu.add(new JMenuItem(action));

        return menu;
    }
}
