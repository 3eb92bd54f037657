package allone.wrtc.datastore.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import allone.wrtc.datastore.comm.CycleData;

/**
 * Builds the bars of a longer cycle from bars of a shorter one (arrays newest first). The time stamps follow
 * DefaultCycleTransferUtil, so that quotes go on the bars made here: minute and hour bars end at their time stamp
 * (ceil to the cycle), a week is stamped on its Friday and a month on its last day (local midnight).
 */
public final class HistoryDataTransfer {
	private HistoryDataTransfer() {
	}

	/** timeStampIsEnd: the source bars are stamped at their end already, as the whole data layer does. */
	public static CycleData[] transferCycleData(int dataCycle, int targetDataCycle, CycleData[] cycleData, boolean timeStampIsEnd) {
		if (cycleData == null)
			return null;
		ArrayList<CycleData> out = new ArrayList<>();
		CycleData bar = null;
		long barTime = 0;
		for (int i = cycleData.length - 1; i >= 0; i--) {
			CycleData d = cycleData[i];
			if (d == null)
				continue;
			if (dataCycle == targetDataCycle || targetDataCycle == 317) {
				out.add(0, (CycleData) d.clone());
				continue;
			}
			long t = periodTime(targetDataCycle, d);
			if (bar == null || t != barTime) {
				bar = new CycleData(d.getInstrument(), t, periodDay(targetDataCycle, d),
						bar == null ? d.getYclosePrice() : bar.getClosePrice());
				bar.setOpenPrice(d.getOpenPrice());
				bar.setHighPrice(d.getHighPrice());
				bar.setLowPrice(d.getLowPrice());
				barTime = t;
				out.add(0, bar);
			} else {
				bar.setHighPrice(Math.max(bar.getHighPrice(), d.getHighPrice()));
				bar.setLowPrice(Math.min(bar.getLowPrice(), d.getLowPrice()));
			}
			bar.setClosePrice(d.getClosePrice());
			bar.setVolume(bar.getVolume() + d.getVolume());
			bar.setAmount(bar.getAmount() + d.getAmount());
		}
		return out.toArray(new CycleData[0]);
	}

	private static long periodTime(int cycle, CycleData d) {
		if (cycle == 310 || cycle == 311)
			return periodCalendar(cycle, d.getQuoteDay()).getTimeInMillis();
		long gap = DefaultCycleTransferUtil.getGapFromCycle(cycle);
		if (gap <= 0 || gap >= DefaultCycleTransferUtil.getGapFromCycle(309))
			throw new IllegalArgumentException("cannot build cycle " + cycle);
		return (long) Math.ceil((double) d.getDataTime() / gap) * gap;
	}

	private static String periodDay(int cycle, CycleData d) {
		if (cycle == 310 || cycle == 311)
			return new SimpleDateFormat("yyyy-MM-dd").format(periodCalendar(cycle, d.getQuoteDay()).getTime());
		return d.getQuoteDay();
	}

	private static Calendar periodCalendar(int cycle, String quoteDay) {
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(quoteDay));
		} catch (ParseException e) {
			throw new IllegalArgumentException("bad quote day " + quoteDay, e);
		}
		if (cycle == 311) {
			c.set(Calendar.DAY_OF_MONTH, 1);
			c.roll(Calendar.DAY_OF_MONTH, -1);
		} else
			c.set(Calendar.DAY_OF_WEEK, 6);
		return c;
	}
}
