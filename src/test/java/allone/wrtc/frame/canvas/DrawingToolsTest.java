package allone.wrtc.frame.canvas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.tools.ActionFactory;

/**
 * Each drawing tool of the chart's tool actions is placed on a chart window with the mouse, selected by a click on
 * it, dragged, and removed with the Delete key.
 */
class DrawingToolsTest {

	/**
	 * The chart window is opened once for the whole class, so every test here shares one container
	 * and its drawings.
	 */
	@BeforeAll
	static void open() throws Exception {
		ChartWindowTest.openChart();
	}

	@AfterAll
	static void close() throws Exception {
		ChartWindowTest.close();
	}

	static CanvasAreaContainer container() {
		return ChartWindowTest.container;
	}

	/** a mouse event on the chart panel, sent as the event queue would; a dialog it opens is answered with OK. */
	static void mouse(int id, Point p) throws Exception {
		mouse(id, p, 1);
	}

	static void mouse(int id, Point p, int clicks) throws Exception {
		later(() -> {
			JComponent c = container().chartPanel;
			// Only press and drag carry the left-button-down mask; a release reports no buttons
			// down, as a real release would.
			int mods = id == MouseEvent.MOUSE_DRAGGED || id == MouseEvent.MOUSE_PRESSED ? MouseEvent.BUTTON1_DOWN_MASK : 0;
			c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), mods, p.x, p.y, clicks, false, MouseEvent.BUTTON1));
		});
	}

	/**
	 * A real double click is one click of count 1 followed by press, release and click of count 2;
	 * some handlers react only to the second.
	 */
	static void doubleClick(Point p) throws Exception {
		click(p);
		mouse(MouseEvent.MOUSE_PRESSED, p, 2);
		mouse(MouseEvent.MOUSE_RELEASED, p, 2);
		mouse(MouseEvent.MOUSE_CLICKED, p, 2);
	}

	/** runs the work on the event queue; a dialog it opens is answered with OK. */
	static void later(Runnable work) throws Exception {
		SwingUtilities.invokeLater(work);
		ChartWindowTest.onEdt(() -> null);
		// Every dialog showing at that point is answered, so a tool that asks for input is filled
		// in and confirmed before the test goes on.
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing())
				ChartWindowTest.onEdt(() -> {
					answer((JDialog) w);
					return null;
				});
		ChartWindowTest.paint();
	}

	/**
	 * fills the dialog: "note" into its text fields, its check boxes ticked, the last choice of its lists; then presses
	 * OK (its first button when none is named so).
	 */
	static void answer(JDialog d) {
		// The dialog must contain at least one button; the walk is breadth first, so "first" means
		// the button nearest the content pane.
		javax.swing.JButton ok = null;
		java.util.ArrayDeque<Component> todo = new java.util.ArrayDeque<>();
		todo.add(d.getContentPane());
		while (!todo.isEmpty()) {
			Component c = todo.poll();
			if (c instanceof JTextComponent)
				((JTextComponent) c).setText("note");
			if (c instanceof javax.swing.JCheckBox && c.isEnabled())
				((javax.swing.JCheckBox) c).setSelected(true);
			if (c instanceof javax.swing.JComboBox && ((javax.swing.JComboBox) c).getItemCount() > 0)
				((javax.swing.JComboBox) c).setSelectedIndex(((javax.swing.JComboBox) c).getItemCount() - 1);
			// Once a button labelled "OK" is kept it is never replaced; until then the first
			// button found is kept.
			if (c instanceof javax.swing.JButton && (ok == null || "OK".equals(((javax.swing.JButton) c).getText())))
				ok = ok != null && "OK".equals(ok.getText()) ? ok : (javax.swing.JButton) c;
			if (c instanceof Container)
				todo.addAll(java.util.Arrays.asList(((Container) c).getComponents()));
		}
		ok.doClick();
	}

	/**
	 * MOUSE_CLICKED is not sent; handlers here act on press and release.
	 */
	static void click(Point p) throws Exception {
		mouse(MouseEvent.MOUSE_MOVED, p);
		mouse(MouseEvent.MOUSE_PRESSED, p);
		mouse(MouseEvent.MOUSE_RELEASED, p);
	}

	/**
	 * Five drag events at 0, 1/4, 2/4, 3/4 and 4/4 of the way; from (100,50) to (200,130) they
	 * fall at x 100, 125, 150, 175, 200.
	 */
	static void drag(Point from, Point to) throws Exception {
		mouse(MouseEvent.MOUSE_PRESSED, from);
		for (int i = 0; i <= 4; i++)
			mouse(MouseEvent.MOUSE_DRAGGED, new Point(from.x + (to.x - from.x) * i / 4, from.y + (to.y - from.y) * i / 4));
		mouse(MouseEvent.MOUSE_RELEASED, to);
	}

	/**
	 * Integer division truncates: on a 900-pixel-wide panel, 30 percent is x = 270.
	 */
	static Point at(int xPercent, int yPercent) throws Exception {
		return ChartWindowTest.onEdt(() -> new Point(container().chartPanel.getWidth() * xPercent / 100,
				container().chartPanel.getHeight() * yPercent / 100));
	}

	/** the chart panel's point of a point of the chart canvas */
	static Point onPanel(Point2D local) throws Exception {
		return ChartWindowTest.onEdt(() -> {
			ChartCanvas canvas = ChartWindowTest.chart().getViewCanvas();
			Point o = canvas.getOwner().getOrigin(), c = canvas.getOrigin();
			return new Point((int) local.getX() + o.x + c.x, (int) local.getY() + o.y + c.y);
		});
	}

	static Point2D local(Point panel) throws Exception {
		return ChartWindowTest.onEdt(() -> {
			ChartCanvas canvas = ChartWindowTest.chart().getViewCanvas();
			Point o = canvas.getOwner().getOrigin(), c = canvas.getOrigin();
			return new Point(panel.x - o.x - c.x, panel.y - o.y - c.y);
		});
	}

	static int count(Class type) throws Exception {
		return ChartWindowTest.onEdt(() -> container().analyzeShapeCategory(type));
	}

	/** places the tool of the action, then selects, drags and deletes it. */
	static void placeSelectDragDelete(int actionId) throws Exception {
		AnalyzeShape shape = ChartWindowTest.onEdt(() -> {
			new ActionFactory(container()).createAction(actionId, true, false).actionPerformed(null);
			return (AnalyzeShape) ChartWindowTest.chart().getViewCanvas().getActiveComponent();
		});
		String tool = actionId + " " + shape.getClass().getSimpleName();
		Point a = at(30, 20), b = at(55, 40), c = at(45, 15);
		drag(a, b);
		// Tools that need more than the first two points get one extra click at b and, if still
		// not placed, at c; order 4 is taken as fully placed.
		for (Point p : new Point[] { b, c })
			if (shape.getOrder() != 4)
				click(p);
		assertEquals(4, shape.getOrder(), tool + " placed");
		assertEquals(1, count(shape.getClass()), tool + " on the chart");

		// A click in the bottom-right corner, away from the shape, is expected to leave nothing
		// selected.
		click(at(97, 97));
		assertFalse(ChartWindowTest.onEdt(() -> shape.isSelected()), tool + " deselected");
		// a regression line follows the bars: its end handle (the point closest to one right of the line) is dragged to
		// fewer bars; the others are moved up
		boolean regression = shape instanceof unnamed.RegressionLineAnalyzer;
		Point2D near = shape.closestPoint((Point) local(regression ? new Point(b.x + 200, b.y) : new Point((a.x + b.x) / 2, (a.y + b.y) / 2)));
		Point on = onPanel(near);
		Point target = regression ? new Point(on.x - 60, on.y) : new Point(on.x, on.y - 25);
		Point2D to = local(target);
		// The target must not already lie on the shape, otherwise a drag that moves nothing would
		// still pass the distance check below.
		assertTrue(regression || to.distance(shape.closestPoint((Point) to)) > 5, tool + " not yet under the target");
		drag(on, target);
		assertSame(shape, ChartWindowTest.onEdt(() -> ChartWindowTest.chart().getViewCanvas().getActiveComponent()),
				tool + " selected by a click on it");
		assertTrue(ChartWindowTest.onEdt(() -> shape.isSelected()), tool + " selected");
		Point2D end = shape.closestPoint((Point) (regression ? local(new Point(on.x + 200, on.y)) : to));
		// The regression end must move at least 20 of the 60 pixels left; any other shape must
		// pass within 3 pixels of the target.
		assertTrue(regression ? end.getX() <= near.getX() - 20 : to.distance(end) <= 3, tool + " dragged to " + to + ": " + end);

		ChartWindowTest.press(KeyEvent.VK_DELETE);
		assertEquals(0, count(shape.getClass()), tool + " deleted");
	}

	@Test
	void eachToolIsPlacedSelectedDraggedAndDeleted() throws Exception {
		// horizontal, tangent, channel, Gann up/down, golden arch, golden section, Fibonacci, regression,
		// text rectangle, a picture marker
		int[] tools = { 41, 17, 18, 58, 59, 60, 19, 56, 57, 14, 44 };
		// Failures are collected instead of stopping at the first one, so a single run lists every
		// failing tool.
		StringBuilder failed = new StringBuilder();
		for (int id : tools)
			try {
				placeSelectDragDelete(id);
			} catch (Throwable t) {
				failed.append(t.getMessage()).append('\n');
				// Removes whatever is still selected after a failure, so the next tool starts on a
				// chart without the leftover shape.
				ChartWindowTest.onEdt(() -> {
					container().delSelectedAnalyzeShape();
					return null;
				});
			}
		assertEquals("", failed.toString());
	}

	static void run(int actionId) throws Exception {
		later(() -> new ActionFactory(container()).createAction(actionId, true, false).actionPerformed(null));
	}

	static int ordinates() throws Exception {
		// Documents are registered per container, under the key plus "_" plus the container's hash
		// code.
		return ChartWindowTest.onEdt(() -> ((allone.wrtc.frame.canvas.doc.GuidesDocument) allone.wrtc.frame.canvas.doc.DocRegistry
				.getDocument(allone.wrtc.frame.canvas.doc.GuidesDocument.GUIDES_DOC_KEY + "_" + container().hashCode())).getGuides().length);
	}

	static int regions() throws Exception {
		return ChartWindowTest.onEdt(() -> ((allone.wrtc.frame.canvas.doc.HistoryDocument) allone.wrtc.frame.canvas.doc.DocRegistry
				.getDocument(allone.wrtc.frame.canvas.doc.HistoryDocument.HISTORY_DOC_KEY + "_" + container().hashCode())).getShapes().length);
	}

	@Test
	void theOrdinateLineAndTheRegionArePlacedAndDeletedWithTheDeleteTool() throws Exception {
		Point a = at(40, 30), b = at(60, 60);
		run(42);
		click(a);
		assertEquals(1, ordinates(), "ordinate line placed");
		// The ordinate line is clicked again at the same point before action 11 runs.
		click(a);
		run(11);
		assertEquals(0, ordinates(), "ordinate line deleted");

		run(62);
		click(a);
		click(b);
		assertEquals(1, regions(), "region placed");
		click(at(50, 45));
		run(11);
		assertEquals(0, regions(), "region deleted");
	}

	@Test
	void withNothingSelectedTheDeleteToolListsTheToolsAndDeletesTheTickedOnes() throws Exception {
		for (int i = 0; i < 2; i++) {
			run(41);
			click(at(20, 20 + 30 * i));
		}
		assertEquals(2, count(unnamed.HorizontalLine.class));
		click(at(97, 97));
		// The delete tool's dialog is answered by later(), which ticks every enabled check box, so
		// both lines are deleted.
		run(11);
		assertEquals(0, count(unnamed.HorizontalLine.class));
	}
}
