package jedi.v7.P1.client.frame.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.comm.AbstractHistoryDataListener;
import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.cycle.CycleDataCaptain;
import allone.wrtc.datastore.util.DefaultCycleTransferUtil;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import unnamed.ClientSession;
import unnamed.TradeApi;

/** Bars and quotes of the stand-in server reach the chart's data layer through ChartDataFeed. */
class ChartDataFeedTest {
	static String name;

	@BeforeAll
	static void startServerAndLogIn() throws Exception {
		unnamed.StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("demo", "demo123", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.SIMPLIFIED_CHINESE, new String[0], false));
		// The feed is installed before the quote subscription, so pushed quotes reach the chart's
		// data layer.
		ChartDataFeed.install();
		TradeApi.getInstance().subscribeQuotes(new HashSet(), false);
		// All tests use the first instrument listed.
		name = InstrumentRegistry.getInstance().getInstruments()[0].getInstrument();
	}

	@AfterAll
	static void logOut() {
		ClientSession.getInstance().close();
	}

	static CycleData[] load(int cycle, LinkedBlockingQueue<HistoryData[]> got) throws InterruptedException {
		// Every change for this cycle goes into got, so later pushes land in the same queue after
		// the history load.
		CycleDataCaptain.getInstance().addHistoryDataListener(new AbstractHistoryDataListener(new HistoryDataType(name, cycle, true)) {
			public void historyDataChanged(HistoryData[] data, boolean append) {
				got.offer(data);
			}
		});
		HistoryData[] data = got.poll(20, TimeUnit.SECONDS);
		assertNotNull(data, "no bars for cycle " + cycle);
		// Bars arrive as CycleData.
		return (CycleData[]) data;
	}

	@Test
	void m1AndH1BarsArriveNewestFirstStampedAtTheirEnd() throws Exception {
		// Cycles 301 and 306, as the test name calls them M1 and H1. Bars are newest first, so
		// bars[0] minus bars[1] is one cycle gap.
		for (int cycle : new int[] { 301, 306 }) {
			CycleData[] bars = load(cycle, new LinkedBlockingQueue<>());
			assertTrue(bars.length >= 600);
			long gap = DefaultCycleTransferUtil.getGapFromCycle(cycle);
			assertEquals(gap, bars[0].getDataTime() - bars[1].getDataTime());
			assertTrue(bars[0].getDataTime() >= System.currentTimeMillis() - 60000);
			// Bars are stamped at their end, on a whole minute.
			assertEquals(0, bars[0].getDataTime() % 60000);
		}
	}

	@Test
	void m5IsBuiltFromM1() throws Exception {
		CycleData[] m1 = load(301, new LinkedBlockingQueue<>());
		CycleData[] m5 = load(302, new LinkedBlockingQueue<>());
		// Bars are newest first. The oldest M5 bar may span M1 bars earlier than the loaded ones,
		// so the second oldest is the oldest whose M1 bars are all present.
		CycleData oldestFull = m5[m5.length - 2];
		float high = 0;
		long volume = 0;
		for (CycleData d : m1)
			if (d.getDataTime() > oldestFull.getDataTime() - 300000 && d.getDataTime() <= oldestFull.getDataTime()) {
				high = Math.max(high, d.getHighPrice());
				volume += d.getVolume();
			}
		assertEquals(high, oldestFull.getHighPrice());
		assertEquals(volume, oldestFull.getVolume());
	}

	@Test
	void pushedQuotesMoveTheCurrentBar() throws Exception {
		LinkedBlockingQueue<HistoryData[]> got = new LinkedBlockingQueue<>();
		CycleData[] first = load(301, got);
		// The next item in the queue after the history load is a pushed update to the current bar.
		HistoryData[] next = got.poll(20, TimeUnit.SECONDS);
		assertNotNull(next, "no quote reached the M1 bars");
		CycleData now = (CycleData) next[0];
		assertTrue(now.getDataTime() >= first[0].getDataTime());
		assertTrue(now.getHighPrice() >= now.getClosePrice() && now.getLowPrice() <= now.getClosePrice());
		LinkedBlockingQueue<HistoryData> created = new LinkedBlockingQueue<>();
		HistoryDataType m1 = new HistoryDataType(name, 301, true);
		CycleDataCaptain.getInstance().addHistoryDataCumulateListener(new HistoryDataCumulateListener() {
			public HistoryDataType getHistoryDataType() {
				return m1;
			}

			public void newHistoryDataCreated(HistoryData data) {
				created.offer(data);
			}
		});
		// One minute plus slack, so a minute boundary is crossed and a new M1 bar is created.
		HistoryData bar = created.poll(70, TimeUnit.SECONDS);
		assertNotNull(bar, "no new M1 bar within a minute");
		assertEquals(0, bar.getDataTime() % 60000);
	}
}
