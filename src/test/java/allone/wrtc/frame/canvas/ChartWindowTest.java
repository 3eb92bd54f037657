package allone.wrtc.frame.canvas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.Callable;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.FrameGlobals;
import allone.wrtc.frame.canvas.chart.ChartCanvas2;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.component.CycleMenu;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.config.WrtcColorCaptain;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.DataUnitsRange;
import allone.wrtc.frame.tools.ChartGeometry;
import jedi.v7.P1.client.frame.chart.ChartDataFeed;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import unnamed.ClientSession;
import unnamed.TradeApi;

/** A chart window (CanvasAreaContainer) shows the stand-in server's bars, follows quotes, zooms and moves its cross line. */
class ChartWindowTest {
	static String name;
	static JFrame frame;
	static CanvasAreaContainer container;

	@BeforeAll
	static void openChart() throws Exception {
		unnamed.StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("demo", "demo123", null));
		// An empty key array is passed here, unlike the template test, which loads every
		// configuration key.
		assertTrue(ClientSession.getInstance().loadConfig(Locale.SIMPLIFIED_CHINESE, new String[0], false));
		ChartDataFeed.install();
		TradeApi.getInstance().subscribeQuotes(new HashSet(), false);
		name = InstrumentRegistry.getInstance().getInstruments()[0].getInstrument();
		FrameGlobals.homeDir = Files.createTempDirectory("chart").toFile();
		WrtcColorCaptain.updateColor();
		onEdt(() -> {
			container = CanvasContainerManager.createContainer(false);
			ChartDataTypeParam param = new ChartDataTypeParam(true);
			param.setInstrument(OrigDataCaptain.getInstance().getInstrument(name));
			param.setCycle(301);
			container.switchChartDataType(param);
			frame = new JFrame("chart");
			frame.getContentPane().add(container);
			frame.setSize(800, 500);
			frame.setVisible(true);
			return null;
		});
		// Up to 20 seconds for 600 bars. The first test asserts the count instead of this method
		// failing.
		for (int i = 0; i < 200 && bars() < 600; i++)
			Thread.sleep(100);
	}

	@AfterAll
	static void close() throws Exception {
		onEdt(() -> {
			if (frame != null)
				frame.dispose();
			return null;
		});
		ClientSession.getInstance().close();
	}

	/**
	 * Runs the callable on the event thread and waits. Exceptions it throws are rethrown here
	 * unchanged. An Error such as a failed assertion inside it reaches the caller wrapped by
	 * invokeAndWait in an InvocationTargetException. Calling this from the event thread itself
	 * makes invokeAndWait throw.
	 */
	static <T> T onEdt(Callable<T> c) throws Exception {
		Object[] out = new Object[1];
		Exception[] err = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				out[0] = c.call();
			} catch (Exception e) {
				err[0] = e;
			}
		});
		if (err[0] != null)
			throw err[0];
		return (T) out[0];
	}

	static int bars() throws Exception {
		// Zero until the first bars arrive, so polling loops can call it right after the chart
		// opens.
		return onEdt(() -> container.getHistoryDatas() == null ? 0 : container.getHistoryDatas().length);
	}

	static ChartCanvas2 chart() {
		return container.chartPanel.getChartCanvas();
	}

	/** the window painted into an image (as on screen). */
	static BufferedImage paint() throws Exception {
		return onEdt(() -> {
			JComponent c = (JComponent) frame.getContentPane();
			// The image covers the content pane. Pixel coordinates must therefore be converted
			// from the chart panel to the content pane, as the tests do with convertPoint.
			BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			c.paint(g);
			g.dispose();
			return img;
		});
	}

	@Test
	void theBarsAreDrawnWhereTheirPricesAreAndTheAxesAreLabelled() throws Exception {
		assertTrue(bars() >= 600, "bars loaded: " + bars());
		onEdt(() -> {
			// The cross line is switched off so it is not drawn over the sampled pixels.
			container.changeDrawCrossState(false);
			return null;
		});
		BufferedImage img = paint();
		onEdt(() -> {
			ChartCanvas2 view = chart();
			ChartCanvas canvas = view.getViewCanvas();
			DataUnitsRange range = canvas.getViewState();
			AxisRange values = canvas.getVisibleRange();
			assertTrue(range.getEndIndex() - range.getStartIndex() > 10, "bars shown: " + (range.getEndIndex() - range.getStartIndex()));
			HistoryData[] all = container.getHistoryDatas();
			float top = 0, bottom = Float.MAX_VALUE;
			for (int i = range.getStartIndex(); i <= range.getEndIndex(); i++) {
				top = Math.max(top, ((CycleData) all[i]).getHighPrice());
				bottom = Math.min(bottom, ((CycleData) all[i]).getLowPrice());
			}
			int h = canvas.getSize().height;
			int topY = ChartGeometry.scaleToPixel(top, values.getMax(), values.getMin(), 0, h);
			int bottomY = ChartGeometry.scaleToPixel(bottom, values.getMax(), values.getMin(), 0, h);
			// a bar away from the highest and lowest ones (their price labels are written beside them)
			int index = range.getStartIndex();
			CycleData bar = (CycleData) all[index];
			int high = 0, low = 0;
			for (; index <= range.getEndIndex(); index++) {
				bar = (CycleData) all[index];
				high = ChartGeometry.scaleToPixel(bar.getHighPrice(), values.getMax(), values.getMin(), 0, h);
				low = ChartGeometry.scaleToPixel(bar.getLowPrice(), values.getMax(), values.getMin(), 0, h);
				if (high > topY + 20 && low < bottomY - 20)
					break;
			}
			java.awt.Point at = javax.swing.SwingUtilities.convertPoint(container.chartPanel, 0, 0, frame.getContentPane());
			int x = at.x + canvas.getOrigin().x + ChartGeometry.indexToX(index, canvas);
			// A bar whose open equals its close is expected in the rise colour.
			Color wanted = bar.getOpenPrice() > bar.getClosePrice() ? WrtcColor.Color_HisDataLine_Fall : WrtcColor.Color_HisDataLine_Rise;
			assertEquals(wanted.getRGB(), img.getRGB(x, at.y + high), "candle top at " + x + "," + (at.y + high));
			assertEquals(wanted.getRGB(), img.getRGB(x, at.y + low), "candle bottom at " + x + "," + (at.y + low));
			// Two pixels beyond each end must differ from the candle colour, so the candle spans
			// exactly from high to low.
			assertTrue(wanted.getRGB() != img.getRGB(x, at.y + high - 2), "the candle ends at its high");
			assertTrue(wanted.getRGB() != img.getRGB(x, at.y + low + 2), "the candle ends at its low");
			assertTrue(view.getOrdinateArea().getAnnotations().length >= 3, "price marks");
			assertTrue(container.coorPanel.getCanvas().getScaleMarkCount() >= 3, "time marks");
			return null;
		});
	}

	@Test
	void aPushedQuoteMovesTheNewestBar() throws Exception {
		// Index 0 is the newest bar. The loop waits up to 20 seconds for a quote to change its
		// close or its time.
		CycleData before = onEdt(() -> (CycleData) container.getHistoryDatas()[0]);
		float close = before.getClosePrice();
		long time = before.getDataTime();
		CycleData now = before;
		for (int i = 0; i < 200; i++) {
			now = onEdt(() -> (CycleData) container.getHistoryDatas()[0]);
			if (now.getClosePrice() != close || now.getDataTime() != time)
				break;
			Thread.sleep(100);
		}
		assertTrue(now.getClosePrice() != close || now.getDataTime() != time, "the newest bar did not change");
		CycleData newest = now;
		paint();
		onEdt(() -> {
			ChartCanvas canvas = chart().getViewCanvas();
			DataUnitsRange range = canvas.getViewState();
			// Half a cycle step, rounded up, past the first bar in view hits its middle. The view
			// is expected to start at the newest bar.
			int x = ChartGeometry.indexToX(range.getStartIndex(), canvas) + (canvas.getCycleStep() + 1) / 2;
			HistoryData drawn = chart().getHisLinePen().findNearestPoint(x).getResult().getHistory();
			assertEquals(newest.getDataTime(), drawn.getDataTime());
			assertEquals(newest.getClosePrice(), ((CycleData) drawn).getClosePrice());
			return null;
		});
	}

	/**
	 * Both helpers paint first, so the view state is read after the latest change has been drawn.
	 */
	static int shown() throws Exception {
		paint();
		return onEdt(() -> chart().getViewCanvas().getViewState().getEndIndex() - chart().getViewCanvas().getViewState().getStartIndex());
	}

	static DataUnitsRange range() throws Exception {
		paint();
		return onEdt(() -> chart().getViewCanvas().getViewState());
	}

	@Test
	void theScrollBarAndTheArrowKeysBringEarlierBarsIntoView() throws Exception {
		JScrollBar bar = onEdt(() -> ChartTemplateTrendNewsTest.find(container, JScrollBar.class));
		onEdt(() -> {
			// The scroll value is the negated start index of the view. Lowering it by 100 moves
			// the view 100 bars into the past, e.g. value 0 to -100 gives start index 0 to 100.
			bar.setValue(bar.getValue() - 100);
			return null;
		});
		int start = range().getStartIndex();
		assertEquals(-bar.getValue(), start, "the scroll bar moved the view 100 bars back");
		// the cross line walked past the oldest bar shown brings the next earlier bar in
		for (int i = 0; i < 400 && range().getStartIndex() == start; i++)
			press(KeyEvent.VK_LEFT);
		DataUnitsRange now = range();
		assertEquals(start + 1, now.getStartIndex());
		assertTrue(onEdt(() -> container.getCrossLineHisDataUnit()) <= now.getEndIndex(), "the cross line stays in view");
		assertEquals(-now.getShift(), bar.getValue(), "the scroll bar follows the keys");
		// back to the newest bars, the cross line in the middle (as the mouse leaves it)
		onEdt(() -> {
			// The tests share one window, so this one puts the view back at the newest bars for
			// the others.
			bar.setValue(bar.getMaximum());
			return null;
		});
		paint();
		onEdt(() -> {
			ChartPanel p = container.chartPanel;
			p.dispatchEvent(new java.awt.event.MouseEvent(p, java.awt.event.MouseEvent.MOUSE_MOVED, 0, 0, p.getWidth() / 2, p.getHeight() / 2, 0, false));
			return null;
		});
	}

	@Test
	void aChartPaintedBeforeItsBarsArrivePrintsNoError() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			onEdt(() -> {
				CanvasAreaContainer other = CanvasContainerManager.createContainer(false);
				ChartDataTypeParam param = new ChartDataTypeParam(true);
				param.setInstrument(OrigDataCaptain.getInstance().getInstrument(InstrumentRegistry.getInstance().getInstruments()[1].getInstrument()));
				param.setCycle(302);
				other.switchChartDataType(param);
				JFrame f = new JFrame("no bars yet");
				f.getContentPane().add(other);
				f.setSize(600, 400);
				f.setVisible(true);
				// Painted straight after the switch, before the second instrument's 302 bars can
				// have arrived.
				f.getContentPane().paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).createGraphics());
				other.destroy();
				f.dispose();
				return null;
			});
		} finally {
			System.setErr(err);
		}
		assertEquals("", printed.toString());
	}

	@Test
	void zoomingInShowsFewerBarsAndZoomingOutMore() throws Exception {
		int before = shown();
		onEdt(() -> {
			// One step down zooms in. The +2 that follows ends one step above the starting zoom,
			// and that zoom stays set for later tests.
			container.adjustZoomX(container.getZoomX() - 1);
			return null;
		});
		int in = shown();
		onEdt(() -> {
			container.adjustZoomX(container.getZoomX() + 2);
			return null;
		});
		int out = shown();
		assertTrue(in < before, before + " -> " + in);
		assertTrue(out > before, before + " -> " + out);
	}

	/** the action the chart window runs for a key. */
	static ActionListener keyAction(int key) {
		// Looks for a binding with no modifiers, breadth-first from the container, and takes the
		// first component that has one. Returns null when none does, and press then throws.
		KeyStroke ks = KeyStroke.getKeyStroke(key, 0);
		java.util.ArrayDeque<java.awt.Component> todo = new java.util.ArrayDeque<>();
		todo.add(container);
		while (!todo.isEmpty()) {
			java.awt.Component c = todo.poll();
			if (c instanceof JComponent && ((JComponent) c).getActionForKeyStroke(ks) != null)
				return ((JComponent) c).getActionForKeyStroke(ks);
			if (c instanceof java.awt.Container)
				todo.addAll(java.util.Arrays.asList(((java.awt.Container) c).getComponents()));
		}
		return null;
	}

	static void press(int key) throws Exception {
		onEdt(() -> {
			keyAction(key).actionPerformed(new ActionEvent(container, ActionEvent.ACTION_PERFORMED, ""));
			return null;
		});
		paint();
	}

	@Test
	void theArrowKeysMoveTheCrossLineOneBar() throws Exception {
		// The cross line's unit index grows by one per Left press while its x moves left by one
		// cycle step. Starting at s, two more presses give s+2 and x1 - step; Right undoes one
		// press.
		press(KeyEvent.VK_LEFT);
		assertTrue(onEdt(() -> container.isDrawCrossing()), "the first arrow switches the cross line on");
		int start = onEdt(() -> container.getCrossLineHisDataUnit());
		press(KeyEvent.VK_LEFT);
		int x1 = onEdt(() -> container.getCrossLineLocation().x);
		press(KeyEvent.VK_LEFT);
		assertEquals(start + 2, (int) onEdt(() -> container.getCrossLineHisDataUnit()));
		int step = onEdt(() -> chart().getViewCanvas().getCycleStep());
		assertEquals(x1 - step, (int) onEdt(() -> container.getCrossLineLocation().x));
		press(KeyEvent.VK_RIGHT);
		assertEquals(start + 1, (int) onEdt(() -> container.getCrossLineHisDataUnit()));
		assertEquals(x1, (int) onEdt(() -> container.getCrossLineLocation().x));
	}

	@Test
	void theCycleMenuSwitchesTheChartToFiveMinuteBars() throws Exception {
		CycleMenu menu = onEdt(() -> {
			CycleMenu m = container.getMenuFactory().createDefaultCycleMenu();
			container.addHisDataTypeListener(m.getChartDataTypeListener());
			return m;
		});
		JMenuItem m5 = onEdt(() -> {
			for (int i = 0; i < menu.getItemCount(); i++)
				if (CanvasContainerManager.translate(CanvasTags.cycleTag + 302).equals(menu.getItem(i).getText()))
					return menu.getItem(i);
			return null;
		});
		onEdt(() -> {
			m5.doClick();
			return null;
		});
		// A gap of 300000 ms (five minutes) between the two newest bars marks the switch as done;
		// the wait is up to 20 seconds.
		for (int i = 0; i < 200 && gap() != 300000; i++)
			Thread.sleep(100);
		assertEquals(300000, gap());
		assertEquals(302, (int) onEdt(() -> container.getChartDataType().getCycle()));
		assertTrue(m5.isSelected());
		// Switching back to 301 and waiting for a 60000 ms gap leaves the minute chart the other
		// tests expect.
		onEdt(() -> {
			ChartDataTypeParam m1 = (ChartDataTypeParam) container.getChartDataType().clone();
			m1.setCycle(301);
			container.switchChartDataType(m1);
			return null;
		});
		for (int i = 0; i < 200 && gap() != 60000; i++)
			Thread.sleep(100);
	}

	/** time between the two newest bars the chart holds. */
	static long gap() throws Exception {
		return onEdt(() -> {
			HistoryData[] d = container.getHistoryDatas();
			// Zero while fewer than two bars are held.
			return d == null || d.length < 2 ? 0L : d[0].getDataTime() - d[1].getDataTime();
		});
	}
}
