package allone.wrtc.frame.canvas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.FrameBootstrap;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.frame.canvas.trendsResults.TrendPanel;
import allone.wrtc.frame.tools.ChartGeometry;
import allone.wrtc.frame.tools.SaveTemplateListener;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.frame.chart.ChartDataFeed;
import jedi.v7.P1.client.news.source.NewsSourceRegistry;
import jedi.v7.P1.client.util.rss.NewsData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import unnamed.ClientSession;
import unnamed.DataPoint;
import unnamed.GuidesCache;
import unnamed.GuidesCacheHolder;
import unnamed.TradeApi;

/** Templates saved from the chart's popup and applied from its template menu; the MACD trend panel; news markers for the news that arrive. */
class ChartTemplateTrendNewsTest {
	static CanvasAreaContainer container;

	@BeforeAll
	static void open() throws Exception {
		unnamed.StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("demo", "demo123", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.SIMPLIFIED_CHINESE, DBClientConfig.getAllCfgKeys(Locale.SIMPLIFIED_CHINESE), false));
		ChartDataFeed.install();
		TradeApi.getInstance().subscribeQuotes(new HashSet(), false);
		String name = InstrumentRegistry.getInstance().getInstruments()[0].getInstrument();
		File home = Files.createTempDirectory("chart").toFile();
		new FrameBootstrap(home, null, false, Locale.US, null);
		ChartWindowTest.onEdt(() -> {
			jedi.v7.P1.client.frame.chart.ChartPanel chart = new jedi.v7.P1.client.frame.chart.ChartPanel(OrigDataCaptain.getInstance().getInstrument(name), 301);
			container = ChartWindowTest.container = chart.getCanvasContainer();
			JFrame frame = ChartWindowTest.frame = new JFrame("chart");
			frame.getContentPane().add(chart);
			frame.setSize(900, 800);
			frame.setVisible(true);
			return null;
		});
		for (int i = 0; i < 200 && ChartWindowTest.bars() < 600; i++)
			Thread.sleep(100);
	}

	@AfterAll
	static void close() throws Exception {
		ChartWindowTest.close();
	}

	static void pick(String guide) throws Exception {
		ChartWindowTest.onEdt(() -> {
			for (Component c : container.getMenuFactory().createGuidesMenu().getMenuComponents())
				if (c instanceof JMenuItem && ((JMenuItem) c).getText().contains(guide))
					((JMenuItem) c).doClick();
			return null;
		});
		ChartWindowTest.paint();
	}

	static boolean hasMA() throws Exception {
		return ChartWindowTest.onEdt(() -> container.chartPanel.getChartCanvas().getGuidesDataLine("MA") != null);
	}

	@Test
	void aTemplateSavedFromThePopupIsListedAndApplied() throws Exception {
		pick("MA");
		assertTrue(hasMA());
		DrawingToolsTest.later(() -> new SaveTemplateListener(container.getMenuFactory()).actionPerformed(null));
		ChartWindowTest.onEdt(() -> {
			container.delAllGuidesLine();
			return null;
		});
		assertTrue(!hasMA(), "MA removed");
		JMenuItem note = ChartWindowTest.onEdt(() -> {
			JMenu menu = container.getMenuFactory().createTemplateMenu();
			return Arrays.stream(menu.getMenuComponents()).map(c -> (JMenuItem) c).filter(i -> "note".equals(i.getText()))
					.findFirst().orElse(null);
		});
		assertNotNull(note, "the template is listed");
		ChartWindowTest.onEdt(() -> {
			note.doClick();
			return null;
		});
		assertTrue(hasMA(), "the template brings MA back");
		assertTrue(note.isSelected());
	}

	/** the indicator signals that the shared cache keeps for the trend panel's type, while a panel listens */
	static DataPoint[] cached(TrendPanel trend) throws Exception {
		Field cache = GuidesCacheHolder.class.getDeclaredField("cache");
		cache.setAccessible(true);
		return ((GuidesCache) cache.get(GuidesCacheHolder.getInstance())).getData(trend.getGuidesDataType());
	}

	static JMenuItem trendItem() throws Exception {
		return ChartWindowTest.onEdt(() -> {
			JMenu menu = container.getMenuFactory().createGuidesPropertyMenu();
			return Arrays.stream(menu.getMenuComponents()).filter(c -> c instanceof JMenuItem)
					.map(c -> (JMenuItem) c).filter(i -> i.getAction() != null && i.getAction().getClass().getName().endsWith("AnalyzeAction"))
					.findFirst().orElse(null);
		});
	}

	@Test
	void theMacdItemOfTheIndicatorMenuShowsAndRemovesTheTrendPanel() throws Exception {
		pick("MACD");
		Component panel = ChartWindowTest.onEdt(() -> (Component) container.guidesPanelMap.get("MACD"));
		assertNotNull(panel);
		ChartWindowTest.onEdt(() -> {
			Point p = new Point(panel.getWidth() / 2, panel.getHeight() / 2);
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false, MouseEvent.BUTTON1));
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, p.x, p.y, 1, false, MouseEvent.BUTTON1));
			return null;
		});
		JMenuItem macd = trendItem();
		assertNotNull(macd, "the MACD trend item");
		assertTrue(!macd.isSelected());
		ChartWindowTest.onEdt(() -> {
			macd.doClick();
			return null;
		});
		ChartWindowTest.paint();
		assertTrue(ChartWindowTest.onEdt(() -> container.containsTrends("MACD")), "trend panel added");
		TrendPanel trend = ChartWindowTest.onEdt(() -> find(container, TrendPanel.class));
		assertNotNull(trend, "trend panel in the window");
		assertTrue(ChartWindowTest.onEdt(() -> trend.isShowing()));
		for (int i = 0; i < 100 && ChartWindowTest.onEdt(() -> trend.getCanvas().getDataCount()) == 0; i++)
			Thread.sleep(100);
		assertTrue(ChartWindowTest.onEdt(() -> trend.getCanvas().getDataCount()) > 0, "the trend panel shows the MACD trend values");
		assertNotNull(cached(trend));
		JMenuItem again = trendItem();
		assertTrue(again.isSelected());
		ChartWindowTest.onEdt(() -> {
			again.doClick();
			return null;
		});
		assertTrue(!ChartWindowTest.onEdt(() -> container.containsTrends("MACD")), "trend panel removed");
		assertTrue(cached(trend) == null, "the removed panel no longer listens");
	}

	@Test
	void theCrossLineMovesOverAnIndicatorPanelWithoutErrors() throws Exception {
		pick("RSI");
		Component panel = ChartWindowTest.onEdt(() -> (Component) container.guidesPanelMap.get("RSI"));
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			ChartWindowTest.onEdt(() -> {
				container.changeDrawCrossState(true);
				for (int x = 50; x < 300; x += 50)
					panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_MOVED, 0, 0, x, panel.getHeight() / 2, 0, false));
				return null;
			});
		} finally {
			System.setErr(err);
		}
		assertEquals("", printed.toString());
	}

	static <T> T find(Component root, Class<T> type) {
		if (type.isInstance(root))
			return type.cast(root);
		if (root instanceof java.awt.Container)
			for (Component c : ((java.awt.Container) root).getComponents()) {
				T t = find(c, type);
				if (t != null)
					return t;
			}
		return null;
	}

	@Test
	void newsArrivingFromTheNewsSourcesAreMarkedOnTheirBars() throws Exception {
		NewsSourceRegistry.instance.setEnabled(true); // as ColorSettingsLoader.applyColorScheme does
		NewsSourceRegistry.INSTANCE.init(); // as MainFrame.initNewsSourceManager does
		NewsData news = null;
		for (int i = 0; i < 100 && news == null; i++, Thread.sleep(100))
			news = NewsSourceRegistry.INSTANCE.getNewsFeed().getNewsList().stream().filter(n -> n.getTitle().startsWith("Gold")).findFirst().orElse(null);
		assertNotNull(news, "the stand-in's news arrived");
		long time = news.getPubDate().getTime();
		int index = ChartWindowTest.onEdt(() -> {
			HistoryData[] bars = container.getHistoryDatas();
			int i = 0;
			while (bars[i].getDataTime() > time)
				i++;
			return i;
		});
		SwingUtilities.invokeAndWait(() -> { }); // the chart adds its markers on the event thread
		BufferedImage img = ChartWindowTest.paint();
		ChartWindowTest.onEdt(() -> {
			ChartCanvas canvas = ChartWindowTest.chart().getViewCanvas();
			Point at = SwingUtilities.convertPoint(container.chartPanel, 0, 0, ChartWindowTest.frame.getContentPane());
			int x = at.x + canvas.getOwner().getOrigin().x + canvas.getOrigin().x + ChartGeometry.indexToX(index, canvas) - 4;
			int y = at.y + canvas.getOwner().getOrigin().y + canvas.getOrigin().y + 4;
			int rgb = img.getRGB(x, y);
			assertTrue(rgb == Color.RED.getRGB() || rgb == Color.ORANGE.getRGB(), "marker colour at bar " + index + " (" + x + "," + y + "): " + Integer.toHexString(rgb));
			return null;
		});
	}
}
