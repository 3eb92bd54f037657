package allone.wrtc.datastore.cycle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.comm.AbstractHistoryDataListener;
import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataProvider;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.orig.OrigDataCaptain;

/** Bars from a provider made here reach the chart's listeners through CycleDataCaptain; quotes move them on. */
class CycleDataStoreTest {
	static final String INS = "CYCLETEST";
	static final long T0 = 1704189600000L; // 2024-01-02 10:00 UTC, a whole hour
	static final long MIN = 60000L;
	/** an instrument whose bars wait for the gate */
	static final String GATED = "CYCLEGATED";
	static final CountDownLatch GATE = new CountDownLatch(1);

	/** Ten M1 bars ending at T0+1min..T0+10min (open i, close i+0.5, high i+1, low i-1, volume i), three H1 bars. */
	@BeforeAll
	static void feed() {
		Instrument ins = new Instrument();
		ins.setInstrument(INS);
		ins.setDigits(2);
		OrigDataCaptain.getInstance().putInstrument(ins);
		Instrument gated = new Instrument();
		gated.setInstrument(GATED);
		gated.setDigits(2);
		OrigDataCaptain.getInstance().putInstrument(gated);
		OrigDataCaptain.getInstance().setHistoryDataProvider(new HistoryDataProvider() {
			public HistoryData[] getHistoryData(HistoryDataType type) {
				try {
					if (GATED.equals(type.getInstruemnt()))
						GATE.await();
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
				ArrayList<CycleData> bars = new ArrayList<>();
				int n = type.getDataCycle() == 301 ? 10 : 3;
				long gap = type.getDataCycle() == 301 ? MIN : 60 * MIN;
				for (int i = n; i >= 1; i--)
					bars.add(bar(T0 - (type.getDataCycle() == 301 ? 0 : 3 * gap) + i * gap, i));
				return bars.toArray(new CycleData[0]);
			}

			public boolean isCanRegetHistoryData(HistoryDataType type) {
				return false;
			}

			public HistoryData[] regetHistoryData(HistoryDataType type, long time, long count) {
				return null;
			}
		});
	}

	static CycleData bar(long end, int i) {
		CycleData d = new CycleData(INS, end, "2024-01-02", i - 0.5f);
		d.setOpenPrice(i);
		d.setClosePrice(i + 0.5f);
		d.setHighPrice(i + 1);
		d.setLowPrice(i - 1);
		d.setVolume(i);
		return d;
	}

	static CycleData[] load(int cycle) throws InterruptedException {
		return load(INS, cycle);
	}

	static CycleData[] load(String instrument, int cycle) throws InterruptedException {
		LinkedBlockingQueue<HistoryData[]> got = new LinkedBlockingQueue<>();
		CycleDataCaptain.getInstance().addHistoryDataListener(new AbstractHistoryDataListener(new HistoryDataType(instrument, cycle, true)) {
			public void historyDataChanged(HistoryData[] data, boolean append) {
				got.offer(data);
			}
		});
		HistoryData[] data = got.poll(10, TimeUnit.SECONDS);
		assertNotNull(data, "no data for cycle " + cycle);
		CycleData[] out = new CycleData[data.length];
		for (int i = 0; i < data.length; i++)
			out[i] = (CycleData) data[i];
		return out;
	}

	static QuoteData quote(long time, float bid) {
		QuoteData q = new QuoteData();
		q.setInstrument(INS);
		q.setQuoteDay("2024-01-02");
		q.setQuoteTime(time);
		q.setBid(bid);
		q.setAsk(bid + 0.02f);
		q.setVolume(1);
		return q;
	}

	@Test
	void basicBarsArriveNewestFirst() throws Exception {
		CycleData[] m1 = load(301);
		assertEquals(10, m1.length);
		assertEquals(T0 + 10 * MIN, m1[0].getDataTime());
		assertEquals(T0 + MIN, m1[9].getDataTime());
		CycleData[] h1 = load(306);
		assertEquals(3, h1.length);
		assertEquals(T0, h1[0].getDataTime());
		assertEquals(3.5f, h1[0].getClosePrice());
	}

	@Test
	void longerCycleIsAggregatedFromTheBasicOne() throws Exception {
		CycleData[] m5 = load(302);
		assertEquals(2, m5.length);
		CycleData newest = m5[0], oldest = m5[1];
		assertEquals(T0 + 5 * MIN, oldest.getDataTime());
		assertEquals(1f, oldest.getOpenPrice());
		assertEquals(5.5f, oldest.getClosePrice());
		assertEquals(6f, oldest.getHighPrice());
		assertEquals(0f, oldest.getLowPrice());
		assertEquals(15, oldest.getVolume());
		assertEquals(T0 + 10 * MIN, newest.getDataTime());
		assertEquals(6f, newest.getOpenPrice());
		assertEquals(10.5f, newest.getClosePrice());
		assertEquals(5.5f, newest.getYclosePrice());
		assertEquals(40, newest.getVolume());
	}

	@Test
	void quoteUpdatesTheCurrentBarAndStartsANewOneAtTheBoundary() throws Exception {
		load(303);
		HistoryDataType m10 = new HistoryDataType(INS, 303, true);
		LinkedBlockingQueue<HistoryData> created = new LinkedBlockingQueue<>();
		assertTrue(CycleDataCaptain.getInstance().addHistoryDataCumulateListener(new HistoryDataCumulateListener() {
			public HistoryDataType getHistoryDataType() {
				return m10;
			}

			public void newHistoryDataCreated(HistoryData data) {
				created.offer(data);
			}
		}));
		OrigDataCaptain.getInstance().receiveQuote(quote(T0 + 9 * MIN + 30000, 20f));
		HistoryData[] bars = CycleDataCaptain.getInstance().getHistoryDataArray(m10);
		assertEquals(1, bars.length);
		CycleData current = (CycleData) bars[0];
		assertEquals(20f, current.getHighPrice());
		assertEquals(20f, current.getClosePrice());
		assertEquals(1f, current.getOpenPrice());
		assertTrue(created.isEmpty());

		OrigDataCaptain.getInstance().receiveQuote(quote(T0 + 10 * MIN + 1000, 19f));
		HistoryData[] after = CycleDataCaptain.getInstance().getHistoryDataArray(m10);
		assertEquals(2, after.length);
		CycleData fresh = (CycleData) after[0];
		assertEquals(T0 + 20 * MIN, fresh.getDataTime());
		assertEquals(19f, fresh.getOpenPrice());
		assertEquals(19f, fresh.getClosePrice());
		assertEquals(fresh, created.poll(1, TimeUnit.SECONDS));
	}

	/** a chart closed before its bars came: opened again, it gets them */
	@Test
	void barsLoadAgainAfterTheirListenerLeftBeforeTheyCame() throws Exception {
		HistoryDataType type = new HistoryDataType(GATED, 301, true);
		AbstractHistoryDataListener gone = new AbstractHistoryDataListener(type) {
			public void historyDataChanged(HistoryData[] data, boolean append) {
			}
		};
		OrigDataCaptain.getInstance().addHistoryDataListener(gone);
		for (int i = 0; i < 50 && !OrigDataCaptain.getInstance().isRequestingHistoryData(type); i++)
			Thread.sleep(100);
		OrigDataCaptain.getInstance().removeHistoryDataListener(gone);
		GATE.countDown();
		for (int i = 0; i < 50 && OrigDataCaptain.getInstance().isRequestingHistoryData(type); i++)
			Thread.sleep(100);
		assertEquals(10, load(GATED, 301).length);
	}
}
