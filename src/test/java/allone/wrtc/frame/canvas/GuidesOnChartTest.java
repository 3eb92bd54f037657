package allone.wrtc.frame.canvas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.FrameBootstrap;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;
import jedi.v7.P1.client.frame.chart.ChartDataFeed;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import unnamed.ClientSession;
import unnamed.TradeApi;

/**
 * Indicators on a chart window: picked from the guides menu (price-chart ones on the chart, the others in panels
 * below), drawn, changed in the settings dialog, removed with Delete, recomputed when the cycle changes.
 */
class GuidesOnChartTest {
	static JFrame frame;
	static CanvasAreaContainer container;

	/**
	 * Runs the call on the event queue and waits for it. A checked or runtime exception it throws
	 * is rethrown here as itself; an Error, such as a failed assertion, reaches the caller through
	 * invokeAndWait's own exception.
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
	 * Breadth first, root included; a container's children appear in the list in their order
	 * within it.
	 */
	static List<Component> tree(Component root) {
		List<Component> all = new ArrayList<Component>();
		ArrayDeque<Component> todo = new ArrayDeque<Component>();
		todo.add(root);
		while (!todo.isEmpty()) {
			Component c = todo.poll();
			all.add(c);
			if (c instanceof Container)
				todo.addAll(Arrays.asList(((Container) c).getComponents()));
		}
		return all;
	}

	/**
	 * Paints the content pane into an off-screen image, so drawing code runs without a visible
	 * screen paint.
	 */
	static void paint() throws Exception {
		onEdt(() -> {
			JComponent c = (JComponent) frame.getContentPane();
			BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			c.paint(g);
			g.dispose();
			return null;
		});
	}

	static GuidePenParam panelPen(String id) {
		GuidesPanel panel = (GuidesPanel) container.guidesPanelMap.get(id);
		return panel == null ? null : panel.getGuidesCanvas().getGuidesHandler().getPen();
	}

	/**
	 * Polls up to 100 times at 100 ms, about 10 seconds, repainting each time; after that the data
	 * type is returned even if no line points appeared.
	 */
	static GuidesDataType dataOf(GuidePenParam pen) throws Exception {
		for (int i = 0; i < 100 && (pen.getLinePoints() == null || pen.getLinePoints().isEmpty()); i++) {
			Thread.sleep(100);
			paint();
		}
		return pen.getDataType();
	}

	@AfterAll
	static void close() throws Exception {
		onEdt(() -> {
			if (frame != null)
				frame.dispose();
			return null;
		});
		// The session is closed after the frame is disposed.
		ClientSession.getInstance().close();
	}

	@Test
	void indicatorsAreAddedDrawnSetRemovedAndFollowTheCycle() throws Exception {
		unnamed.StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("demo", "demo123", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.SIMPLIFIED_CHINESE, new String[0], false));
		ChartDataFeed.install();
		TradeApi.getInstance().subscribeQuotes(new HashSet(), false);
		String name = InstrumentRegistry.getInstance().getInstruments()[0].getInstrument();
		File home = Files.createTempDirectory("chart").toFile();
		new FrameBootstrap(home, null, false, Locale.US, null);
		onEdt(() -> {
			container = CanvasContainerManager.createContainer(false);
			ChartDataTypeParam param = new ChartDataTypeParam(true);
			param.setInstrument(OrigDataCaptain.getInstance().getInstrument(name));
			param.setCycle(301);
			container.switchChartDataType(param);
			frame = new JFrame("guides");
			frame.getContentPane().add(container);
			frame.setSize(900, 800);
			frame.setVisible(true);
			return null;
		});
		// Waits up to 200 × 100 ms, 20 seconds, for at least 600 history bars before any indicator
		// is added.
		for (int i = 0; i < 200 && (container.getHistoryDatas() == null || container.getHistoryDatas().length < 600); i++)
			Thread.sleep(100);

		// the guides menu lists the sixteen; picking five adds them
		List<String> picked = Arrays.asList("MA", "BOLL", "SAR", "RSI", "MACD");
		int items = onEdt(() -> {
			JMenuItem[] menu = Arrays.stream(container.getMenuFactory().createGuidesMenu().getMenuComponents())
					.toArray(JMenuItem[]::new);
			for (JMenuItem item : menu)
				if (picked.contains(item.getText()))
					item.doClick();
			return menu.length;
		});
		assertEquals(16, items);
		onEdt(() -> {
			for (String id : Arrays.asList("MA", "BOLL", "SAR"))
				assertNotNull(container.chartPanel.getChartCanvas().getGuidesDataLine(id), id + " on the price chart");
			assertEquals(new HashSet<String>(Arrays.asList("RSI", "MACD")), container.guidesPanelMap.keySet());
			return null;
		});
		assertEquals(301, dataOf(panelPen("RSI")).getHistoryDataType().getDataCycle());
		dataOf(container.chartPanel.getChartCanvas().getGuidesDataLine("BOLL").getPen());

		// the settings dialog sets RSI's period to 7: the panel computes RSI[7]
		onEdt(() -> {
			JDialog dialog = DataLineCfgPanel.createDataLineCfgDialog(
					((GuidesPanel) container.guidesPanelMap.get("RSI")).getGuidesCanvas().getGuidesHandler());
			List<Component> all = tree(dialog.getContentPane());
			for (Component c : all)
				if (c instanceof JLabel && "N".equals(((JLabel) c).getText()))
					((JTextField) all.get(all.indexOf(c) + 1)).setText("7");
			for (Component c : all)
				if (c instanceof JButton && WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_OK).equals(((JButton) c).getText()))
					((JButton) c).doClick();
			return null;
		});
		// The change is applied asynchronously; waits up to 5 seconds.
		for (int i = 0; i < 50 && panelPen("RSI").getDataType().getGuidesParam().getParam("N") != 7; i++)
			Thread.sleep(100);
		assertEquals(7, panelPen("RSI").getDataType().getGuidesParam().getParam("N").intValue());

		// Delete removes the selected MACD panel
		onEdt(() -> {
			GuidesPanel macd = (GuidesPanel) container.guidesPanelMap.get("MACD");
			// The press first makes MACD the selected panel, so the Delete binding acts on it.
			macd.mousePressed(new MouseEvent(macd, MouseEvent.MOUSE_PRESSED, 0, 0, 50, 50, 1, false, MouseEvent.BUTTON1));
			KeyStroke delete = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
			// The first component in breadth-first order with a Delete binding is used, and its
			// action is run directly.
			for (Component c : tree(container))
				if (c instanceof JComponent && ((JComponent) c).getActionForKeyStroke(delete) != null) {
					((JComponent) c).getActionForKeyStroke(delete).actionPerformed(new ActionEvent(container, 0, ""));
					break;
				}
			assertFalse(container.guidesPanelMap.containsKey("MACD"));
			return null;
		});

		// switching to M5 recomputes the indicators on M5 bars, RSI keeping its period
		onEdt(() -> {
			ChartDataTypeParam param = new ChartDataTypeParam(true);
			param.setInstrument(OrigDataCaptain.getInstance().getInstrument(name));
			param.setCycle(302);
			container.switchChartDataType(param);
			return null;
		});
		// The pen is taken once; the wait and the asserts below all read this same object, so the
		// switch must update it in place.
		GuidePenParam rsi = panelPen("RSI");
		for (int i = 0; i < 100 && rsi.getDataType().getHistoryDataType().getDataCycle() != 302; i++)
			Thread.sleep(100);
		GuidesDataType type = dataOf(rsi);
		assertEquals(302, type.getHistoryDataType().getDataCycle());
		assertEquals(7, type.getGuidesParam().getParam("N").intValue());
		assertEquals(302, container.chartPanel.getChartCanvas().getGuidesDataLine("BOLL").getPen().getDataType()
				.getHistoryDataType().getDataCycle());
	}
}
