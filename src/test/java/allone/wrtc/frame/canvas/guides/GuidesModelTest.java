package allone.wrtc.frame.canvas.guides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataProvider;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesListener;
import allone.wrtc.datastore.guides.GuidesManager;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.canvas.guides.ma.MAGuideDefinition;

/** An indicator panel's model hands its listeners the indicator of its type, and of the new type after a switch. */
class GuidesModelTest {
	/**
	 * Own instrument name, so the shared singletons hold no other bars under it.
	 */
	static final String INS = "GUIDESMODELTEST";
	static final long T0 = 1704189600000L;

	/** M1: closes 1..10, H1: closes 10, 20, 30, 40 (oldest first here, newest first in the arrays) */
	static HistoryData[] bars(int cycle) {
		// Cycle 301 gets ten bars a minute apart; any other cycle gets four bars an hour apart.
		int n = cycle == 301 ? 10 : 4;
		HistoryData[] bars = new HistoryData[n];
		for (int i = 1; i <= n; i++) {
			CycleData d = new CycleData(INS, T0 + i * (cycle == 301 ? 60000L : 3600000L), "2024-01-02", 0f);
			float close = cycle == 301 ? i : 10 * i;
			d.setOpenPrice(close);
			d.setHighPrice(close);
			d.setLowPrice(close);
			d.setClosePrice(close);
			// i = n is the newest bar and lands at index 0.
			bars[n - i] = d;
		}
		return bars;
	}

	static GuidesDataType maType(int cycle) {
		GuidesParam p = new GuidesParam(MAGuideDefinition.GUIDES_ID);
		// Period 3 leaves n - 2 averages: 8 of the ten M1 bars, 2 of the four H1 bars.
		p.setParam("period_MA1", 3);
		p.setParam("Style", 1);
		GuidesDataType t = new GuidesDataType();
		t.setGuidesParam(p);
		t.setHisDataType(new HistoryDataType(INS, cycle, true));
		return t;
	}

	@Test
	void listenersFollowTheModelsType() throws InterruptedException {
		Instrument ins = new Instrument();
		ins.setInstrument(INS);
		// The model looks the instrument up in this singleton.
		OrigDataCaptain.getInstance().putInstrument(ins);
		// Regetting is refused, so the model works only with the bars served here, chosen by the
		// type's cycle.
		OrigDataCaptain.getInstance().setHistoryDataProvider(new HistoryDataProvider() {
			public HistoryData[] getHistoryData(HistoryDataType type) {
				return bars(type.getDataCycle());
			}

			public boolean isCanRegetHistoryData(HistoryDataType type) {
				return false;
			}

			public HistoryData[] regetHistoryData(HistoryDataType type, long time, long count) {
				return null;
			}
		});
		// Without this definition in the manager, the model has nothing to compute MA with.
		GuidesManager.getInstance().addGuide(new MAGuideDefinition());

		final GuidesModel model = new GuidesModel();
		// Results may arrive on another thread, hence a queue polled with a timeout.
		final LinkedBlockingQueue<GuidesData> got = new LinkedBlockingQueue<GuidesData>();
		// The type is set before the listener is added, and the M1 result must still reach it.
		model.updateModel(maType(301), ins);
		model.addListener(new GuidesListener() {
			// The listener reports the model's current type, so after a switch it asks for the new
			// one.
			public GuidesDataType getDataType() {
				return model.getDataType();
			}

			public void onGuidesData(GuidesData gdData) {
				got.offer(gdData);
			}

			public void onCleared() {
			}
		});
		GuidesData m1 = got.poll(10, TimeUnit.SECONDS);
		assertNotNull(m1, "no MA of the M1 bars");
		assertEquals(9f, m1.getItems("MA1")[0].getData(), 1e-4); // (10+9+8)/3
		assertEquals(8, m1.getItems("MA1").length);

		model.updateModel(maType(306), ins);
		// Right after a switch the old data is dropped until the H1 result comes.
		assertNull(model.getGuidesData());
		GuidesData h1 = got.poll(10, TimeUnit.SECONDS);
		assertNotNull(h1, "no MA of the H1 bars after the switch");
		assertEquals(30f, h1.getItems("MA1")[0].getData(), 1e-4); // (40+30+20)/3
		assertEquals(2, h1.getItems("MA1").length);
	}
}
