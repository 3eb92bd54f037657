package jedi.v7.P1.client.frame.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.jidesoft.swing.JideSplitButton;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.datastore.util.DefaultCycleTransferUtil;
import allone.wrtc.frame.FrameGlobals;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.CanvasContainerManager;
import allone.wrtc.frame.canvas.chart.ChartCanvas2;
import allone.wrtc.frame.canvas.config.GlobeParamSet;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.tools.DateFormats;
import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.frame.price.PriceFramePanel;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import unnamed.ClientSession;
import unnamed.PriceCalculator;
import unnamed.StandIn;
import unnamed.TradeApi;

/** The chart workspace of the main window (ChartFramePanel with its tool bar and status bar) against the stand-in server. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ChartFramePanelTest {
	static JFrame frame;
	static ChartFramePanel panel;
	static String first, second;

	@BeforeAll
	static void showWorkspace() throws Exception {
		StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("demo", "demo123", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.SIMPLIFIED_CHINESE, new String[0], false));
		TradeApi.getInstance().subscribeQuotes(new HashSet(), false);
		// The test needs at least two instruments: the first opens from the menu, the second from
		// the price table.
		first = InstrumentRegistry.getInstance().getInstruments()[0].getInstrument();
		second = InstrumentRegistry.getInstance().getInstruments()[1].getInstrument();
		onEdt(() -> {
			panel = new ChartFramePanel(new DockPanel(null));
			// templates of this run under a temporary folder, not the user's
			FrameGlobals.homeDir = Files.createTempDirectory("charts").toFile();
			frame = new JFrame("charts");
			frame.getContentPane().add(panel.getToolBar().getCommandBar(), BorderLayout.NORTH);
			frame.getContentPane().add(panel, BorderLayout.CENTER);
			frame.setSize(1100, 600);
			frame.setVisible(true);
			return null;
		});
	}

	@AfterAll
	static void close() throws Exception {
		// The screenshot is taken before the frame is disposed, while its bounds still show the
		// workspace. Robot needs a real display.
		ImageIO.write(new java.awt.Robot().createScreenCapture(frame.getBounds()), "png", new File(System.getProperty("java.io.tmpdir"), "chart-frame.png"));
		onEdt(() -> {
			frame.dispose();
			return null;
		});
		ClientSession.getInstance().close();
	}

	/**
	 * Runs c on the event thread and waits for it. A checked or runtime exception from c is
	 * rethrown here. The cast to T is unchecked, so a wrong type fails only where the result is
	 * used.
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

	/**
	 * Polls on the event thread every 100 ms, 200 times, giving up after about 20 s.
	 */
	static void waitFor(String what, BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			if (onEdt(() -> condition.getAsBoolean()))
				return;
			Thread.sleep(100);
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	/**
	 * Depth first over nested containers. The root itself is never in the result.
	 */
	static <T> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(find((Container) c, type));
		}
		return found;
	}

	static Container bar() {
		return panel.getToolBar().getCommandBar();
	}

	/** the tool bar's button that runs an action of the given class (and name, when given). */
	static AbstractButton button(Class<?> action, String name) {
		for (AbstractButton b : find(bar(), AbstractButton.class))
			if (action.isInstance(b.getAction()) && (name == null || name.equals(b.getAction().getValue("Name"))))
				return b;
		throw new AssertionError("no button for " + action.getSimpleName() + " " + name);
	}

	static JideSplitButton splitButton(String tooltip) {
		for (JideSplitButton b : find(bar(), JideSplitButton.class))
			if (tooltip.equals(b.getToolTipText()))
				return b;
		throw new AssertionError("no split button " + tooltip);
	}

	/** opens the split button's drop-down as a click on its arrow does, and returns the menu. */
	static JPopupMenu dropDown(JideSplitButton b) {
		b.getPopupMenuCustomizer().customize(b.getPopupMenu());
		return b.getPopupMenu();
	}

	static JMenuItem item(MenuElement menu, String text) {
		for (MenuElement e : menu.getSubElements()) {
			// A JMenu whose text matches is searched into, not returned, so only leaf items are
			// clicked.
			if (e instanceof JMenuItem && text.equals(((JMenuItem) e).getText()) && !(e instanceof javax.swing.JMenu))
				return (JMenuItem) e;
			JMenuItem found = item(e, text);
			if (found != null)
				return found;
		}
		return null;
	}

	static CanvasAreaContainer chart() {
		return panel.getTopPanel().getSelectedChart().getCanvasContainer();
	}

	/**
	 * A cycle counts as loaded only when the chart type and the history type both carry it, there
	 * are more than 10 bars, the chart is initialised, and bars 1 and 2 lie at least one cycle gap
	 * apart. Bars run newest first, so bars still left from the previous cycle fail the gap check.
	 */
	static boolean loaded(int cycle) {
		CanvasAreaContainer c = chart();
		HistoryData[] bars = c.getHistoryDatas();
		return c.getChartDataType() != null && c.getChartDataType().getCycle() == cycle && c.getHistroyDataType().getDataCycle() == cycle
				&& bars != null && bars.length > 10 && c.isInited()
				&& bars[1].getDataTime() - bars[2].getDataTime() >= DefaultCycleTransferUtil.getGapFromCycle(cycle);
	}

	static void click(AbstractButton b) throws Exception {
		onEdt(() -> {
			b.doClick();
			return null;
		});
	}

	/** the value label after the status bar's label with this text. */
	static String statusValue(String label) {
		Component[] row = ((Container) find(panel.getTopPanel().getStatusPanel(), com.jidesoft.action.CommandBar.class).get(0)).getComponents();
		// The scan stops one short of the end so that row[i + 1] always exists. Each label "Name:"
		// is followed by its value label.
		for (int i = 0; i < row.length - 1; i++)
			if (row[i] instanceof JLabel && (label + ":").equals(((JLabel) row[i]).getText()))
				return ((JLabel) row[i + 1]).getText();
		throw new AssertionError("no status label " + label);
	}

	static ChartTradeButton tradeButton(boolean buy) {
		for (ChartTradeButton b : find(panel.getTopPanel().getStatusPanel(), ChartTradeButton.class))
			if (b.isBuy() == buy)
				return b;
		throw new AssertionError("no trade button");
	}

	@Test
	@Order(1)
	void theWorkspaceOpensChartsFromTheNewChartMenu() throws Exception {
		assertSame(panel.getTopPanel(), JEDIContext.chartTopPanel);
		assertFalse(button(ZoomInAction.class, null).isEnabled(), "no chart yet: tools disabled");
		onEdt(() -> {
			JMenuItem instrument = item(dropDown(splitButton(Lang.MENU_NEWCHART)), GlobeParamSet.getInstrumentTag(first));
			assertNotNull(instrument, "new chart menu lists " + first);
			instrument.doClick();
			return null;
		});
		waitFor("M1 bars of " + first, () -> loaded(301));
		assertEquals(first, panel.getTopPanel().getSelectedChart().getInstrument());
		assertTrue(button(ZoomInAction.class, null).isEnabled());
		assertTrue(button(TimeSelectAction.class, "M1").isSelected());
		// the status bar shows the newest bar at once, without a tab switch or the cross line
		waitFor("the newest bar in the status bar", () -> DateFormats.formatDate(new java.util.Date(chart().getHistoryDatas()[0].getDataTime()), 301)
				.equals(statusValue(WrtcLangCaptain.getLangItem(WrtcLang.DataLabel_TimeName))));
	}

	@Test
	@Order(2)
	void thePriceTablesChartActionOpensTheInstrument() throws Exception {
		JFrame prices = onEdt(() -> {
			JFrame f = new JFrame("prices");
			f.add(new PriceFramePanel(new DockPanel(null)));
			f.setSize(600, 400);
			f.setVisible(true);
			return f;
		});
		try {
			JTable table = find(prices.getContentPane(), JTable.class).get(0);
			waitFor("price rows", () -> table.getRowCount() > 1);
			onEdt(() -> {
				int row = -1;
				for (int r = 0; r < table.getRowCount(); r++)
					if (second.equals(table.getValueAt(r, 0)) || second.equals(table.getModel().getValueAt(table.convertRowIndexToModel(r), 0)))
						row = r;
				Rectangle cell = table.getCellRect(row, table.convertColumnIndexToView(1), true);
				// The row of the second instrument is matched in the view or through the model.
				// Column 1 is clicked with one click of the first button.
				table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
				return null;
			});
			waitFor("a chart of " + second, () -> second.equals(panel.getTopPanel().getSelectedChart().getInstrument()) && loaded(301));
			// Two charts: the one from the new chart menu and this one.
			assertEquals(2, panel.getTopPanel().getCharts().length);
		} finally {
			onEdt(() -> {
				prices.dispose();
				return null;
			});
		}
	}

	@Test
	@Order(3)
	void everyCycleButtonSwitchesTheCycle() throws Exception {
		Map<String, Integer> cycles = new LinkedHashMap<>();
		// Names and codes pair up by index, for example "H1" with 306. The LinkedHashMap keeps the
		// click order. The chart comes in on M1, so M5 first is a real switch, and M1 last leaves
		// it where it started.
		String[] names = { "M5", "M15", "M30", "H1", "H2", "H4", "D", "W", "M1" };
		int[] codes = { 302, 304, 305, 306, 313, 314, 309, 310, 301 };
		for (int i = 0; i < names.length; i++)
			cycles.put(names[i], codes[i]);
		for (Map.Entry<String, Integer> c : cycles.entrySet()) {
			AbstractButton b = button(TimeSelectAction.class, c.getKey());
			click(b);
			waitFor(c.getKey() + " bars", () -> loaded(c.getValue()));
			assertTrue(b.isSelected(), c.getKey());
		}
		// the cycles drop-down switches too, and the bar's toggle follows the chart
		onEdt(() -> {
			// The H1 entry, cycle 306, of the cycles drop-down.
			item(dropDown(splitButton(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Cycles))), CanvasContainerManager.translate("WRTC_CycleTag_306")).doClick();
			return null;
		});
		waitFor("H1 from the cycles menu", () -> loaded(306));
		assertTrue(button(TimeSelectAction.class, "H1").isSelected());
	}

	static String lineType() {
		return ((ChartCanvas2) chart().getCanvasArea().getOwner()).getHisLinePen().getLineType();
	}

	static AbstractButton lineButton(String tooltip) {
		for (AbstractButton b : find(bar(), AbstractButton.class))
			if (b.getAction() instanceof ChartSelectAction && tooltip.equals(b.getToolTipText()))
				return b;
		throw new AssertionError("no line button " + tooltip);
	}

	@Test
	@Order(4)
	void candleAndBarButtonsSwitchTheLine() throws Exception {
		click(lineButton(Lang.CommLabel_PoleLine));
		assertEquals("POLELINE", onEdt(() -> lineType()));
		click(lineButton(Lang.CommLabel_CandleLine));
		assertEquals("KLINE", onEdt(() -> lineType()));
	}

	@Test
	@Order(5)
	void zoomButtonsChangeTheBarWidth() throws Exception {
		// Zoom in lowers getZoomX by one and each zoom out raises it by one. The two outs after
		// one in end at the start plus one, provided no limit is hit.
		int zoom = onEdt(() -> chart().getZoomX());
		click(button(ZoomInAction.class, null));
		assertEquals(zoom - 1, (int) onEdt(() -> chart().getZoomX()));
		click(button(ZoomOutAction.class, null));
		click(button(ZoomOutAction.class, null));
		assertEquals(zoom + 1, (int) onEdt(() -> chart().getZoomX()));
	}

	@Test
	@Order(6)
	void theMouseWheelScrollsToEarlierBars() throws Exception {
		int units = onEdt(() -> chart().getCanvasDataUnitsRange().getUnitCount());
		onEdt(() -> {
			CanvasAreaContainer c = chart();
			// Three units of wheel rotation at (100, 100) must widen the range of bars shown.
			c.dispatchEvent(new MouseWheelEvent(c, MouseEvent.MOUSE_WHEEL, System.currentTimeMillis(), 0, 100, 100, 0, false,
					MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 3));
			return null;
		});
		waitFor("earlier bars shown", () -> chart().getCanvasDataUnitsRange().getUnitCount() > units);
	}

	/** the action the chart runs for a key (the chart window's key bindings). */
	static void press(int key) throws Exception {
		onEdt(() -> {
			// The first component under the chart with a binding for the key without modifiers
			// runs it.
			for (JComponent c : find(chart(), JComponent.class)) {
				java.awt.event.ActionListener a = c.getActionForKeyStroke(KeyStroke.getKeyStroke(key, 0));
				if (a != null) {
					a.actionPerformed(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, ""));
					return null;
				}
			}
			throw new AssertionError("no key binding " + key);
		});
	}

	/** the index of the bar whose open, high, low and close the status bar shows (-1: none). */
	static int barShown() {
		HistoryData[] bars = chart().getHistoryDatas();
		// The status bar prints prices with the instrument's own digits, so the bar's prices are
		// formatted the same way before comparing.
		int digits = OrigDataCaptain.getInstance().getInstrument(chart().getChartDataType().getInstrument().getInstrument()).getDigit();
		for (int i = 0; i < bars.length; i++) {
			CycleData bar = (CycleData) bars[i];
			// The first bar whose four formatted prices all match wins. Bars with equal O/H/L/C
			// would give the earlier index.
			if (DecimalUtil.formatDoubleParam(bar.getOpenPrice(), digits).equals(statusValue(WrtcLangCaptain.getLangItem(WrtcLang.DataLabel_OpenPrice)))
					&& DecimalUtil.formatDoubleParam(bar.getHighPrice(), digits).equals(statusValue(WrtcLangCaptain.getLangItem(WrtcLang.DataLabel_HighPrice)))
					&& DecimalUtil.formatDoubleParam(bar.getLowPrice(), digits).equals(statusValue(WrtcLangCaptain.getLangItem(WrtcLang.DataLabel_LowPrice)))
					&& DecimalUtil.formatDoubleParam(bar.getClosePrice(), digits).equals(statusValue(WrtcLangCaptain.getLangItem(WrtcLang.DataLabel_ClosePrice))))
				return i;
		}
		return -1;
	}

	@Test
	@Order(7)
	void theCrossLineButtonAndTheStatusBarShowTheBarUnderIt() throws Exception {
		AbstractButton cross = button(CrossLineAction.class, null);
		click(cross);
		assertTrue(onEdt(() -> chart().isDrawCrossing()));
		// The first Left puts the cross line on a bar. The second must move it exactly one bar
		// back, to a higher index.
		press(KeyEvent.VK_LEFT);
		int under = onEdt(() -> barShown());
		assertTrue(under >= 0, "the status bar shows the O/H/L/C of a bar");
		press(KeyEvent.VK_LEFT);
		assertEquals(under + 1, (int) onEdt(() -> barShown()), "one bar further back");
		assertNotEquals("", onEdt(() -> statusValue(WrtcLangCaptain.getLangItem(WrtcLang.DataLabel_TimeName))));
		click(cross);
		assertFalse(onEdt(() -> chart().isDrawCrossing()));
		// the button follows the chart when the cross line is switched elsewhere (key C / popup)
		onEdt(() -> {
			// Switched on the chart itself, not through the button.
			chart().changeDrawCrossState(true);
			return null;
		});
		assertTrue(cross.isSelected());
	}

	@Test
	@Order(8)
	void theGriddingButtonTogglesTheGrid() throws Exception {
		AbstractButton grid = button(GriddingAction.class, null);
		boolean before = onEdt(() -> chart().isDrawGridding());
		click(grid);
		assertEquals(!before, onEdt(() -> chart().isDrawGridding()));
		assertEquals(!before, grid.isSelected());
		click(grid);
		assertEquals(before, onEdt(() -> chart().isDrawGridding()));
	}

	@Test
	@Order(9)
	void theIndentButtonTogglesTheRightMargin() throws Exception {
		AbstractButton indent = button(ChangIndentAction.class, null);
		boolean before = onEdt(() -> chart().isSetIndent());
		click(indent);
		assertEquals(!before, onEdt(() -> chart().isSetIndent()));
		click(indent);
		assertEquals(before, onEdt(() -> chart().isSetIndent()));
	}

	@Test
	@Order(10)
	void theBuyAndSellButtonsShowLivePrices() throws Exception {
		// Sell shows the bid, buy shows the ask adjusted for the default account.
		ChartTradeButton sell = tradeButton(false), buy = tradeButton(true);
		waitFor("the sell button following the pushes", () -> {
			QuoteData q = InstrumentRegistry.getInstance().getQuote(second);
			return sell.getText().equals(Lang.CommLabel_Sell + " " + DecimalUtil.formatPrice(q.getBid(), second))
					&& buy.getText().equals(Lang.CommLabel_Buy + " "
							+ DecimalUtil.formatPrice(PriceCalculator.adjustAsk(q.getAsk(), CommDataUtil.getDefaultAccount(), second), second));
		});
		jedi.v7.comm.datastruct.DB.Instrument ins = InstrumentRegistry.getInstance().getInstrument3(second);
		// Buy is enabled exactly when the instrument is tradable or market-tradable.
		assertEquals(CommDataUtil.isTradable(ins) || CommDataUtil.isMKTTradeable(ins), buy.isEnabled());
	}

	/** an instrument the chart does not know opens nothing; closing the charts' tabs leaves the tools disabled. */
	@Test
	@Order(11)
	void unknownInstrumentsAndClosedCharts() throws Exception {
		onEdt(() -> {
			// An unknown instrument adds no chart, so the count stays 2.
			panel.getTopPanel().addNewChart("NO/SUCH");
			assertEquals(2, panel.getTopPanel().getCharts().length);
			return null;
		});
		// the close buttons on the tabs
		while (onEdt(() -> panel.getTopPanel().getCharts().length) > 0)
			onEdt(() -> {
				com.jidesoft.swing.JideTabbedPane tabs = find(panel, com.jidesoft.swing.JideTabbedPane.class).get(0);
				for (com.jidesoft.swing.JideTabbedPane.NoFocusButton b : find(tabs, com.jidesoft.swing.JideTabbedPane.NoFocusButton.class))
					if (b.getType() == com.jidesoft.swing.JideTabbedPane.BUTTON_CLOSE && b.getIndex() == 0 && b.getParent() != null) {
						b.doClick();
						return null;
					}
				throw new AssertionError("no close button on the tab");
			});
		assertEquals(0, panel.getTopPanel().getCharts().length);
		assertFalse(button(ZoomInAction.class, null).isEnabled());
		assertFalse(tradeButton(true).isEnabled());
	}
}
