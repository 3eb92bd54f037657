package allone.wrtc.datastore.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import allone.wrtc.datastore.comm.CycleData;

class HistoryDataTransferTest {
	static CycleData day(String day, float open, float close, float high, float low, long volume) {
		// Data time stays 0, so only the quote day can place a day in its week.
		CycleData d = new CycleData("X", 0, day, 0);
		d.setOpenPrice(open);
		d.setClosePrice(close);
		d.setHighPrice(high);
		d.setLowPrice(low);
		d.setVolume(volume);
		return d;
	}

	@Test
	void daysMakeWeeksStampedOnFriday() {
		CycleData[] days = { // newest first: Mon 2024-01-08, then Fri..Tue of the week before
				day("2024-01-08", 9, 9.5f, 10, 8, 1),
				day("2024-01-05", 5, 5.5f, 7, 4, 5),
				day("2024-01-04", 4, 4.5f, 5, 3, 4),
				day("2024-01-03", 3, 3.5f, 4, 2, 3),
				day("2024-01-02", 2, 2.5f, 3, 1, 2) };
		// The older week sums Tuesday to Friday: open 2, close 5.5, high 7, low 1, volume 2+3+4+5
		// = 14. A week holding only its Monday is still stamped with that week's Friday.
		CycleData[] weeks = HistoryDataTransfer.transferCycleData(309, 310, days, true);
		assertEquals(2, weeks.length);
		assertEquals("2024-01-12", weeks[0].getQuoteDay());
		assertEquals("2024-01-05", weeks[1].getQuoteDay());
		assertEquals(2f, weeks[1].getOpenPrice());
		assertEquals(5.5f, weeks[1].getClosePrice());
		assertEquals(7f, weeks[1].getHighPrice());
		assertEquals(1f, weeks[1].getLowPrice());
		assertEquals(14, weeks[1].getVolume());
		assertEquals(5.5f, weeks[0].getYclosePrice());
	}
}
