package allone.wrtc.frame.canvas.guides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.TikData;
import allone.wrtc.datastore.guides.Guide;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesItem;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesManager;
import allone.wrtc.frame.FrameBootstrap;
import allone.wrtc.frame.canvas.guides.ao.AOGuideDefinition;
import allone.wrtc.frame.canvas.guides.atr.ATRGuideDefinition;
import allone.wrtc.frame.canvas.guides.bias.BIASGuideDefinition;
import allone.wrtc.frame.canvas.guides.boll.BOLLGuideDefinition;
import allone.wrtc.frame.canvas.guides.cci.CCIGuideDefinition;
import allone.wrtc.frame.canvas.guides.dmi.DMIGuideDefinition;
import allone.wrtc.frame.canvas.guides.kdj.KDJGuideDefinition;
import allone.wrtc.frame.canvas.guides.ma.MAGuideDefinition;
import allone.wrtc.frame.canvas.guides.macd.MACDGuideDefinition;
import allone.wrtc.frame.canvas.guides.mtm.MTMGuideDefinition;
import allone.wrtc.frame.canvas.guides.osma.OSMAGuideDefinition;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;
import allone.wrtc.frame.canvas.guides.psy.PSYGuideDefinition;
import allone.wrtc.frame.canvas.guides.roc.ROCGuideDefinition;
import allone.wrtc.frame.canvas.guides.rsi.RSIGuideDefinition;
import allone.wrtc.frame.canvas.guides.sar.SARGuideDefinition;
import allone.wrtc.frame.canvas.guides.wr.WRGuideDefinition;
import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/** Indicator values on one fixed series of 8 bars (oldest first below; history arrays are newest first). */
class GuideDefinitionsTest {
	private static final float[] H = {10.5f, 11.5f, 12f, 11.5f, 12.5f, 12.5f, 13.5f, 13f};
	private static final float[] L = {9.5f, 10f, 10.5f, 10f, 11f, 11f, 12f, 11.5f};
	private static final float[] C = {10f, 11f, 10.5f, 11f, 12f, 11.5f, 13f, 12f};

	private static HistoryData[] bars() {
		// Bars are stored newest first: bar t goes to index 7 - t, so index 0 is the last bar;
		// bars are 60000 ms apart.
		HistoryData[] bars = new CycleData[C.length]; // the store hands out typed arrays (KDJ checks it)
		for (int t = 0; t < C.length; t++) {
			CycleData bar = new CycleData("EURUSD", 60000L * t, "20260101", 10f);
			bar.setOpenPrice(C[t]);
			bar.setHighPrice(H[t]);
			bar.setLowPrice(L[t]);
			bar.setClosePrice(C[t]);
			bars[C.length - 1 - t] = bar;
		}
		return bars;
	}

	/**
	 * Values come back newest first; an indicator of period N gives fewer values than bars, e.g. 6
	 * of 8 for a 3-bar MA.
	 */
	private static double[] line(Guide guide, GuidesParam param, String name) {
		GuidesData data = guide.createData(bars(), param);
		GuidesItem[] items = data.getItems(name);
		double[] values = new double[items.length];
		for (int i = 0; i < items.length; i++)
			values[i] = items[i].getData();
		return values;
	}

	private static GuidesParam param(String id, String... keysAndValues) {
		GuidesParam p = new GuidesParam(id);
		for (int i = 0; i < keysAndValues.length; i += 2)
			p.setParam(keysAndValues[i], Double.parseDouble(keysAndValues[i + 1]));
		return p;
	}

	@Test
	void movingAveragesSimpleAndExponential() {
		GuidesParam p = param("MA", "period_MA1", "3", "Style", "1");
		// Simple MA of the last three closes 11.5, 13, 12: 36.5 / 3 = 12.1667.
		assertArrayEquals(new double[] {12.1667, 12.1667, 11.5, 11.1667, 10.8333, 10.5},
				line(new MAGuideDefinition(), p, "MA1"), 1e-3);
		p.setParam("Style", 2);
		// The exponential MA starts from the simple mean of the first three closes, 10.5, then
		// weighs each close 2 / (3 + 1) = 0.5: 0.5 × 11 + 0.5 × 10.5 = 10.75.
		assertArrayEquals(new double[] {12.109375, 12.21875, 11.4375, 11.375, 10.75, 10.5},
				line(new MAGuideDefinition(), p, "MA1"), 1e-3);
		// With only MA1 set, MA2 gets no line: null, not an empty array.
		assertNull(new MAGuideDefinition().createData(bars(), p).getItems("MA2"));
	}

	@Test
	void rsiCciRocWr() {
		// RSI works on close differences, so 8 bars with N = 3 give 5 values.
		assertArrayEquals(new double[] {54.6610, 83.2258, 64.8649, 85.7143, 75.0},
				line(new RSIGuideDefinition(), param("RSI", "N", "3"), "RSI"), 1e-3);
		assertArrayEquals(new double[] {-9.0909, 100.0, 36.3636, 100.0, -50.0, 63.6364},
				line(new CCIGuideDefinition(), param("CCI", "N", "3"), "CCI"), 1e-2);
		GuidesParam roc = param("ROC", "N", "3", "M", "2");
		// ROC of the last bar: (12 - 12) / 12 × 100 = 0; of the one before: (13 - 11) / 11 × 100 =
		// 18.18.
		assertArrayEquals(new double[] {0.0, 18.1818, 9.5238, 9.0909, 10.0},
				line(new ROCGuideDefinition(), roc, "ROC"), 1e-3);
		assertArrayEquals(new double[] {9.0909, 13.8528, 9.3074, 9.5455},
				line(new ROCGuideDefinition(), roc, "ROCMA"), 1e-3);
		// Newest WR: highest high 13.5 and lowest low 11 over three bars, close 12: -(13.5 - 12) /
		// (13.5 - 11) × 100 = -60.
		assertArrayEquals(new double[] {-60, -20, -40, -20, -50, -60},
				line(new WRGuideDefinition(), param("WR", "N", "3"), "WR"), 1e-3);
	}

	@Test
	void dmiLines() {
		GuidesParam p = param("DMI", "N", "2");
		assertArrayEquals(new double[] {20.6731, 38.3929, 22.9167, 45.8333, 25.0, 50.0},
				line(new DMIGuideDefinition(), p, "PDI"), 1e-3);
		assertArrayEquals(new double[] {16.3462, 1.7857, 4.1667, 8.3333, 16.6667, 0.0},
				line(new DMIGuideDefinition(), p, "MDI"), 1e-3);
		assertArrayEquals(new double[] {45.3527, 79.0171, 66.9231, 64.6154, 60.0},
				line(new DMIGuideDefinition(), p, "ADX"), 1e-3);
		assertArrayEquals(new double[] {56.1379, 71.8162, 63.4615},
				line(new DMIGuideDefinition(), p, "ADXR"), 1e-3);
	}

	@Test
	void parabolicSarFollowsTheUpTrend() {
		assertArrayEquals(new double[] {10.300595, 10.022386, 9.86424, 9.696, 9.6, 9.5, 9.5},
				line(new SARGuideDefinition(), param("SAR", "Step", "0.02", "Max", "0.2"), "SAR"), 1e-4);
	}

	@Test
	void ticksGiveNoData() {
		HistoryData[] ticks = {new TikData("EURUSD", 1L, 1.1f)};
		assertNull(new RSIGuideDefinition().createData(ticks, param("RSI", "N", "3")));
		assertEquals(0, new SARGuideDefinition().createData(new HistoryData[0], param("SAR")).getItems("SAR").length);
	}

	@Test
	void kdjOverTheLastNBars() {
		GuidesParam p = param("KDJ", "N", "3", "M1", "3", "M2", "3");
		assertArrayEquals(new double[] {57.7778, 66.6667, 60.0000, 60.0000, 50.0000},
				line(new KDJGuideDefinition(), p, "K"), 1e-3);
		assertArrayEquals(new double[] {58.7654, 59.2593, 55.5556, 53.3333, 50.0000},
				line(new KDJGuideDefinition(), p, "D"), 1e-3);
		assertArrayEquals(new double[] {55.8025, 81.4815, 68.8889, 73.3333, 50.0000},
				line(new KDJGuideDefinition(), p, "J"), 1e-3);
	}

	@Test
	void bollingerBands() {
		GuidesParam p = param("BOLL", "N", "3", "K", "2");
		assertArrayEquals(new double[] {12.1667, 12.1667, 11.5, 11.1667, 10.8333, 10.5},
				line(new BOLLGuideDefinition(), p, "MID"), 1e-3);
		// UPPER = MID + 2 × the population standard deviation of the closes: the deviations of
		// 11.5, 13, 12 from 12.1667 give a variance of 1.1667 / 3, a deviation of 0.6236, and
		// 12.1667 + 1.2472 = 13.4139.
		assertArrayEquals(new double[] {13.4139, 13.4139, 12.3165, 12.4139, 11.3047, 11.3165},
				line(new BOLLGuideDefinition(), p, "UPPER"), 1e-3);
		assertArrayEquals(new double[] {10.9194, 10.9194, 10.6835, 9.9194, 10.3619, 9.6835},
				line(new BOLLGuideDefinition(), p, "LOWER"), 1e-3);
	}

	@Test
	void macdAndOsma() {
		GuidesParam p = param("MACD", "LowerPeriod", "2", "UpperPeriod", "3", "SignalPeriod", "2");
		assertArrayEquals(new double[] {0.0614, 0.2936, 0.0995, 0.2361, 0.0833, 0.0},
				line(new MACDGuideDefinition(), p, "MACD"), 1e-3);
		assertArrayEquals(new double[] {0.1199, 0.2369, 0.1235, 0.1713, 0.0417},
				line(new MACDGuideDefinition(), p, "SIGNAL"), 1e-3);
		// HISTOGRAM = MACD - SIGNAL, e.g. 0.0614 - 0.1199 = -0.0585; OSMA must give the same line.
		double[] histogram = {-0.0585, 0.0567, -0.0239, 0.0648, 0.0417};
		assertArrayEquals(histogram, line(new MACDGuideDefinition(), p, "HISTOGRAM"), 1e-3);
		assertArrayEquals(histogram, line(new OSMAGuideDefinition(), p, "OSMA"), 1e-3);
	}

	@Test
	void psyMtmBias() {
		// PSY is the share of rising closes in the last three: 12 → 11.5 falls, 11.5 → 13 rises,
		// 13 → 12 falls, so 1 / 3 = 33.33.
		assertArrayEquals(new double[] {33.3333, 66.6667, 66.6667, 66.6667, 66.6667},
				line(new PSYGuideDefinition(), param("PSY", "N", "3"), "PSY"), 1e-3);
		GuidesParam mtm = param("MTM", "N", "3", "M", "2");
		// MTM is the close minus the close three bars earlier: 12 - 12 = 0, then 13 - 11 = 2.
		assertArrayEquals(new double[] {0, 2, 1, 1, 1}, line(new MTMGuideDefinition(), mtm, "MTM"), 1e-4);
		assertArrayEquals(new double[] {1, 1.5, 1, 1}, line(new MTMGuideDefinition(), mtm, "MTMMA"), 1e-4);
		GuidesParam bias = param("BIAS", "N1", "2", "N2", "3", "N3", "4");
		assertArrayEquals(new double[] {-4.0, 6.1224, -2.1277, 4.3478, 2.3256, -2.3256, 4.7619},
				line(new BIASGuideDefinition(), bias, "BIAS1"), 1e-3);
		assertArrayEquals(new double[] {-1.3699, 6.8493, 0.0, 7.4627, 1.5385, 0.0},
				line(new BIASGuideDefinition(), bias, "BIAS2"), 1e-3);
		assertArrayEquals(new double[] {-1.0309, 9.4737, 2.2222, 7.8652, 3.5294},
				line(new BIASGuideDefinition(), bias, "BIAS3"), 1e-3);
	}

	@Test
	void atrAndAwesomeOscillator() {
		assertArrayEquals(new double[] {1.6111, 1.6667, 1.5, 1.5, 1.5},
				line(new ATRGuideDefinition(), param("ATR", "N", "3"), "ATR"), 1e-3);
		// AO with a slow period of 4 gives 8 - 4 + 1 = 5 values.
		assertArrayEquals(new double[] {0.375, 0.5, 0.375, 0.125, 0.3125},
				line(new AOGuideDefinition(), param("AO", "FastPeriod", "2", "SlowPeriod", "4"), "AO"), 1e-4);
	}

	/** the sixteen of FrameBootstrap: one id in every registry, and each computes every line on 300 bars (MA5 is 288) */
	@Test
	void bootstrapRegistersSixteenThatComputeWithTheirDefaults() {
		// The bootstrap registers the guides that GuidesManager lists; the home directory only
		// needs to exist.
		new FrameBootstrap(new File(System.getProperty("java.io.tmpdir")), null, false, Locale.US, null);
		String[] names = GuidesManager.getInstance().getGuideNames();
		Arrays.sort(names);
		assertArrayEquals(new String[] {"AO", "ATR", "BIAS", "BOLL", "CCI", "DMI", "KDJ", "MA", "MACD", "MTM", "OSMA",
				"PSY", "ROC", "RSI", "SAR", "WR"}, names);
		HistoryData[] bars = new CycleData[300];
		for (int t = 0; t < bars.length; t++) {
			CycleData bar = new CycleData("EURUSD", 60000L * t, "20260101", 10f);
			// A sine wave over a slight rise, so each series both rises and falls, with the high
			// 0.3 above and the low 0.2 below the close.
			float c = 10f + (float) Math.sin(t / 4.0) + t * 0.01f;
			bar.setOpenPrice(c);
			bar.setHighPrice(c + 0.3f);
			bar.setLowPrice(c - 0.2f);
			bar.setClosePrice(c);
			bars[bars.length - 1 - t] = bar;
		}
		for (String name : names) {
			GuidesUI ui = GuidesUI.getGuidesUI(name);
			GuidePenParam pen = ui.createGuidesDataLinePen();
			GuidesParam defaults = pen.createGuidesParam();
			assertEquals(name, defaults.getGuideID());
			assertEquals(name, GuideParamCfg.getGuidesParamCfg(name).getGuidesID());
			// Only MA, BOLL and SAR are drawn on the price chart; every other guide gets its own
			// panel.
			assertEquals(Arrays.asList("MA", "BOLL", "SAR").contains(name) ? GuidesUI.GuidesType_Chart
					: GuidesUI.GuidesType_Guides, ui.getType(), name);
			GuidesData data = GuidesManager.getInstance().getGuide(name).createData(bars, defaults);
			for (String lineName : data.getItemNames())
				assertTrue(data.getItems(lineName).length > 0, name + " " + lineName);
		}
	}
}
