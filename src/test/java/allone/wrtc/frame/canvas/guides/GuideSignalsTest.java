package allone.wrtc.frame.canvas.guides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.ao.AOGuideHandler;
import allone.wrtc.frame.canvas.guides.atr.ATRGuideHandler;
import allone.wrtc.frame.canvas.guides.bias.BIASGuideHandler;
import allone.wrtc.frame.canvas.guides.boll.BOLLGuideHandler;
import allone.wrtc.frame.canvas.guides.cci.CCIGuideExtra;
import allone.wrtc.frame.canvas.guides.dmi.DMIGuideHandler;
import allone.wrtc.frame.canvas.guides.kdj.KDJSignalCalculator;
import allone.wrtc.frame.canvas.guides.ma.MAGuideDefinition;
import allone.wrtc.frame.canvas.guides.macd.MACDGuideHandler;
import allone.wrtc.frame.canvas.guides.mtm.MTMGuideHandler;
import allone.wrtc.frame.canvas.guides.osma.OSMAGuideHandler;
import allone.wrtc.frame.canvas.guides.psy.PSYGuideHandler;
import allone.wrtc.frame.canvas.guides.roc.ROCGuideHandler;
import allone.wrtc.frame.canvas.guides.rsi.RSIGuideExtra;
import allone.wrtc.frame.canvas.guides.sar.SARGuideHandler;
import allone.wrtc.frame.canvas.guides.wr.WRGuideHandler;
import unnamed.DataPoint;
import unnamed.GuidesResolver;

/** The indicators' buy (100) / sell (-100) rules on hand-made lines; all arrays newest first. */
class GuideSignalsTest {

	/** data with the given lines (name, values, name, values ...) and bars closing at the given prices */
	private static GuidesData data(float[] closes, Object... linesAndValues) {
		GuidesData data = new GuidesData(new GuidesParam("X"));
		for (int i = 0; i < linesAndValues.length; i += 2)
			data.putItems((String) linesAndValues[i], MAGuideDefinition.toItems((String) linesAndValues[i],
					(float[]) linesAndValues[i + 1]));
		if (closes != null) {
			HistoryData[] bars = new HistoryData[closes.length];
			for (int i = 0; i < closes.length; i++) {
				CycleData bar = new CycleData("EURUSD", 60000L * (closes.length - i), "20260101", 10f);
				bar.setClosePrice(closes[i]);
				bars[i] = bar;
			}
			data.setHistory(bars);
		}
		return data;
	}

	private static double[] signals(GuidesResolver resolver, GuidesData data) {
		DataPoint[] points = resolver.resolve(data);
		double[] values = new double[points.length];
		for (int i = 0; i < points.length; i++)
			values[i] = points[i].getValue();
		return values;
	}

	@Test
	void crossingTheOtherLineOrZero() {
		float[] line = {0.5f, -0.2f, 0.1f, -0.3f};
		float[] zero = {0, 0, 0, 0};
		double[] expected = {100, -100, 100};
		assertArrayEquals(expected, signals(new MACDGuideHandler(), data(null, "MACD", line, "SIGNAL", zero)));
		assertArrayEquals(expected, signals(new DMIGuideHandler(), data(null, "PDI", line, "MDI", zero)));
		assertArrayEquals(expected, signals(new OSMAGuideHandler(), data(null, "OSMA", line)));
		assertArrayEquals(expected, signals(new ROCGuideHandler(), data(null, "ROC", line)));
		assertArrayEquals(expected, signals(new MTMGuideHandler(), data(null, "MTM", line)));
		assertArrayEquals(expected, signals(new BIASGuideHandler(), data(null, "BIAS1", line)));
		assertArrayEquals(expected, signals(new AOGuideHandler(), data(null, "AO", line)));
	}

	@Test
	void leavingTheOversoldAndOverboughtZones() {
		double[] expected = {100, 0, -100};
		assertArrayEquals(expected, signals(new RSIGuideExtra(), data(null, "RSI", new float[] {35, 25, 50, 75})));
		assertArrayEquals(expected, signals(new CCIGuideExtra(), data(null, "CCI", new float[] {-90, -110, 0, 110})));
		assertArrayEquals(expected, signals(new WRGuideHandler(), data(null, "WR", new float[] {-70, -85, -50, -10})));
		assertArrayEquals(expected, signals(new PSYGuideHandler(), data(null, "PSY", new float[] {30, 20, 50, 80})));
	}

	@Test
	void kdjSellsWhenOverboughtAndBuysWhenOversold() {
		float[] j = {50, 50, 50, 50, 50};
		assertArrayEquals(new double[] {100, -100, 100, -100}, signals(new KDJSignalCalculator(),
				data(null, "K", new float[] {50, 50, 5, 95, 50}, "D", new float[] {15, 85, 50, 50, 50}, "J", j)));
	}

	@Test
	void pricesAgainstBandsSarAndRange() {
		float[] closes = {10, 8, 12, 14};
		assertArrayEquals(new double[] {100, 0, -100}, signals(new BOLLGuideHandler(),
				data(closes, "LOWER", new float[] {9, 9, 9, 9}, "UPPER", new float[] {13, 13, 13, 13})));
		assertArrayEquals(new double[] {100, 0, -100},
				signals(new SARGuideHandler(), data(closes, "SAR", new float[] {9, 9, 13, 13})));
		assertArrayEquals(new double[] {100, -100, -100},
				signals(new ATRGuideHandler(), data(closes, "ATR", new float[] {1, 1, 1, 1})));
	}
}
