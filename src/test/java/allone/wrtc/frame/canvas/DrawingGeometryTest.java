package allone.wrtc.frame.canvas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.geom.Point2D;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.tools.ActionFactory;
import allone.wrtc.frame.tools.ChartGeometry;

/** The levels the drawing tools draw: golden section and Fibonacci ratios, Gann angles, the regression line and its band. */
class DrawingGeometryTest {

	@BeforeAll
	static void open() throws Exception {
		// These tests draw on ChartWindowTest's window through its static fields and helpers.
		ChartWindowTest.openChart();
	}

	@AfterAll
	static void close() throws Exception {
		ChartWindowTest.close();
	}

	@AfterEach
	void removeShape() throws Exception {
		// Deletes the shape just placed, so the next test's hit tests see only its own shape.
		ChartWindowTest.press(java.awt.event.KeyEvent.VK_DELETE);
	}

	static ChartCanvas canvas() {
		return ChartWindowTest.chart().getViewCanvas();
	}

	/** places the tool of the action with a press at a, a drag to b and clicks at b and c while it is drawn. */
	static AnalyzeShape place(int actionId, Point a, Point b, Point c) throws Exception {
		AnalyzeShape shape = ChartWindowTest.onEdt(() -> {
			new ActionFactory(ChartWindowTest.container).createAction(actionId, true, false).actionPerformed(null);
			return (AnalyzeShape) canvas().getActiveComponent();
		});
		DrawingToolsTest.drag(a, b);
		// Order 4 marks a finished shape. Clicks at b and then c are made only while it is
		// unfinished, so a tool already finished gets no extra click.
		for (Point p : new Point[] { b, c })
			if (shape.getOrder() != 4)
				DrawingToolsTest.click(p);
		assertEquals(4, shape.getOrder());
		return shape;
	}

	static boolean hits(AnalyzeShape shape, int x, double y) throws Exception {
		// y is rounded to the nearest pixel row.
		return ChartWindowTest.onEdt(() -> shape.hitTest(new Point(x, (int) Math.round(y))));
	}

	@Test
	void goldenSectionLinesLieAtTheGoldenRatiosOfTheSpan() throws Exception {
		Point a = DrawingToolsTest.at(30, 15), b = DrawingToolsTest.at(55, 30);
		AnalyzeShape shape = place(19, a, b, b);
		Point2D la = DrawingToolsTest.local(a), lb = DrawingToolsTest.local(b);
		int x = (int) (la.getX() + lb.getX()) / 2;
		double span = lb.getY() - la.getY();
		// Levels above 1 lie past b, in the direction from a to b. 0.75 falls between levels and
		// must miss.
		for (double level : new double[] { 0, 0.236, 0.382, 0.5, 0.618, 1, 1.618, 2.618 })
			assertTrue(hits(shape, x, la.getY() + span * level), "level " + level);
		assertFalse(hits(shape, x, la.getY() + span * 0.75), "no line at 0.75");
	}

	@Test
	void fibonacciLinesRunParallelAtTheRatiosOfTheSecondLinesDistance() throws Exception {
		Point a = DrawingToolsTest.at(30, 30), b = DrawingToolsTest.at(55, 30), c = DrawingToolsTest.at(45, 33);
		AnalyzeShape shape = place(56, a, b, c);
		Point2D la = DrawingToolsTest.local(a), lc = DrawingToolsTest.local(c);
		int x = (int) lc.getX();
		// The distance is the vertical gap from a to c, and the levels are its multiples measured
		// from a.
		double distance = lc.getY() - la.getY();
		for (double level : new double[] { 0, 1, 1.618, 2, 2.618, 3.618 })
			assertTrue(hits(shape, x, la.getY() + distance * level), "level " + level);
		assertFalse(hits(shape, x, la.getY() + distance * 3.1), "no line at 3.1");
	}

	@Test
	void theGannMainLineRisesOnePricePointPerBarAndTheHalfLineHalfAsFast() throws Exception {
		Point a = DrawingToolsTest.at(30, 50), b = DrawingToolsTest.at(60, 40);
		AnalyzeShape shape = place(58, a, b, b);
		Point2D start = shape.closestPoint(new Point(-10000, 0)), end = shape.closestPoint(new Point(10000, 0));
		double[] r = ChartWindowTest.onEdt(() -> {
			AxisRange range = canvas().getAxisRange();
			int digits = canvas().getDataTypeParam().getInstrument().getDigit();
			return new double[] { (range.getMax() - range.getMin()) / canvas().getCanvasSize().height,
					Math.pow(10, -digits), canvas().getCycleStep() };
		});
		// perPixel is the price per pixel row and point is one price step of the instrument, e.g.
		// 2 digits give 0.01. bars is the line's width in cycle steps, rounded.
		double perPixel = r[0], point = r[1], bars = Math.round((end.getX() - start.getX()) / r[2]);
		assertTrue(bars >= 2, "bars " + bars);
		double rise = (start.getY() - end.getY()) * perPixel;
		// Over 30 bars at 0.01 a point the main line must rise 0.30, within two pixels' worth of
		// price.
		assertEquals(bars * point, rise, 2 * perPixel, "rise over " + bars + " bars");
		// At the line's end, the half line lies halfway and the quarter line a quarter of the way
		// from the start's height.
		assertTrue(hits(shape, (int) end.getX(), start.getY() + (end.getY() - start.getY()) / 2), "1/2 price line");
		assertTrue(hits(shape, (int) end.getX(), start.getY() + (end.getY() - start.getY()) / 4), "1/4 price line");
	}

	@Test
	void theRegressionLineFitsTheClosesAndItsBandHoldsThem() throws Exception {
		Point a = DrawingToolsTest.at(20, 40), b = DrawingToolsTest.at(70, 40);
		AnalyzeShape shape = place(57, a, b, b);
		Point2D start = shape.closestPoint(new Point(-10000, 0)), end = shape.closestPoint(new Point(10000, 0));
		ChartWindowTest.onEdt(() -> {
			ChartCanvas canvas = canvas();
			AxisRange range = canvas.getAxisRange();
			int h = canvas.getCanvasSize().height;
			int i1 = ChartGeometry.indexAt((int) start.getX(), canvas, true), i2 = ChartGeometry.indexAt((int) end.getX(), canvas, true);
			double n = 0, sx = 0, sy = 0, sxx = 0, sxy = 0;
			for (int i = Math.min(i1, i2); i <= Math.max(i1, i2); i++) {
				double close = ((CycleData) ChartWindowTest.container.getHistoryDatas()[i]).getClosePrice();
				n++;
				sx += i;
				sy += close;
				sxx += i * i;
				sxy += i * close;
			}
			// Least squares over the closes by bar index: slope = (n·Σxy − Σx·Σy)/(n·Σxx − (Σx)²),
			// intercept = mean close − slope · mean index. Both line ends must match within 2 px.
			double slope = (n * sxy - sx * sy) / (n * sxx - sx * sx), at0 = sy / n - slope * sx / n;
			assertEquals(ChartGeometry.scaleToPixel((float) (slope * i1 + at0), range.getMax(), range.getMin(), 0, h), start.getY(), 2);
			assertEquals(ChartGeometry.scaleToPixel((float) (slope * i2 + at0), range.getMax(), range.getMin(), 0, h), end.getY(), 2);
			// the band: lines above and below the regression line, with every close between them
			int x = (int) (start.getX() + end.getX()) / 2;
			double y = start.getY() + (end.getY() - start.getY()) * (x - start.getX()) / (end.getX() - start.getX());
			// The search starts 6 px off the line so it does not stop on the regression line
			// itself, and it gives up at the canvas height.
			int up = 6;
			while (up < h && !shape.hitTest(new Point(x, (int) Math.round(y - up))))
				up++;
			int down = 6;
			while (down < h && !shape.hitTest(new Point(x, (int) Math.round(y + down))))
				down++;
			assertTrue(up < h && down < h, "upper and lower lines");
			for (int i = Math.min(i1, i2); i <= Math.max(i1, i2); i++) {
				double close = ((CycleData) ChartWindowTest.container.getHistoryDatas()[i]).getClosePrice();
				int px = ChartGeometry.indexToX(i, canvas);
				double lineY = start.getY() + (end.getY() - start.getY()) * (px - start.getX()) / (end.getX() - start.getX());
				int cy = ChartGeometry.scaleToPixel((float) close, range.getMax(), range.getMin(), 0, h);
				// Each close must lie within the wider of the two band distances plus 6 px of the
				// line.
				assertTrue(Math.abs(cy - lineY) <= Math.max(up, down) + 6, "close of bar " + i + " inside the band");
			}
			return null;
		});
	}
}
