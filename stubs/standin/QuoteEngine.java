// Stand-in for the product's quote and quote-history servers: a price stream of its own per instrument, with bars
// and ticks built from it.
package standin;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;

/**
 * One random walk per instrument (in points of the instrument's digits, multiplicative so it stays positive), a tick
 * every TICK ms. At start each cycle gets a past of keep(cycle) bars walked backwards from the current price, and the ticks
 * a past of TICKS; live ticks then update the newest bar of every cycle. Bars are QuoteData: quoteTime = the bar's start,
 * openPrice/highPrice/lowPrice, bid = close, ask = close plus the spread, yclosePrice = the previous bar's close,
 * volume = ticks in the bar. Cycle codes: 300 tick, 301 M1, 302 M5, 303 M10, 304 M15, 305 M30, 306 H1, 313 H2, 314 H4,
 * 309 D, 310 W, 311 MN, 317 the M1 bars of the current day.
 */
final class QuoteEngine {
	static final long TICK = 500;
	static final int HISTORY = 600, TICKS = 600;
	static final int[] CYCLES = { 301, 302, 303, 304, 305, 306, 313, 314, 309, 310, 311 };
	private static final int[] MINUTES = { 1, 5, 10, 15, 30, 60, 120, 240, 1440, 10080, 43200 };

	private final Store store;
	private final ZoneId zone;
	private final Random random = new Random();
	private final LinkedHashMap<String, Stream> streams = new LinkedHashMap<>();
	/** Told of every tick's quotes, outside the engine's monitor (the order engine triggers on them). */
	final CopyOnWriteArrayList<Consumer<List<QuoteData>>> listeners = new CopyOnWriteArrayList<>();

	/** One instrument's walk: the current bid in points, its bars per cycle and its ticks (both oldest first). */
	private final class Stream {
		final Instrument instrument;
		final double scale;
		final long spread;
		final double sigma;
		long bid;
		final HashMap<Integer, ArrayList<QuoteData>> bars = new HashMap<>();
		final ArrayDeque<QuoteData> ticks = new ArrayDeque<>();
		QuoteData last;

		/** spec: "start price, spread in points, step in points per tick". */
		Stream(Instrument instrument, String spec, long now) {
			String[] v = spec.split(",");
			this.instrument = instrument;
			scale = Math.pow(10, instrument.getDigits());
			bid = Math.round(Double.parseDouble(v[0].trim()) * scale);
			spread = Long.parseLong(v[1].trim());
			sigma = Double.parseDouble(v[2].trim()) / bid;
			for (int c = 0; c < CYCLES.length; c++) {
				LinkedList<QuoteData> past = new LinkedList<>();
				long close = bid, t = start(CYCLES[c], now);
				double s = sigma * Math.sqrt(MINUTES[c] * 60000.0 / TICK);
				for (int i = 0; i < keep(CYCLES[c]); i++, t = start(CYCLES[c], t - 1)) {
					long open = walk(close, s), wick = Math.abs(walk(close, s / 2) - close);
					long high = Math.max(open, close) + wick / 2, low = Math.min(open, close) - wick / 2;
					past.addFirst(bar(t, open, high, low, close, open, 1 + random.nextInt(MINUTES[c] * 120)));
					close = open;
				}
				bars.put(CYCLES[c], new ArrayList<>(past));
			}
			long p = bid;
			for (int i = 0; i < TICKS; i++, p = walk(p, sigma)) ticks.addFirst(quote(now - i * TICK, p));
			last = ticks.peekLast();
		}

		long walk(long points, double s) {
			return Math.max(1, Math.round(points * Math.exp(s * random.nextGaussian())));
		}

		float price(long points) {
			return (float) (points / scale);
		}

		QuoteData bar(long time, long open, long high, long low, long close, long yclose, long volume) {
			QuoteData q = new QuoteData();
			q.setInstrument(instrument.getInstrument());
			q.setQuoteDay(store.day(time));
			q.setQuoteTime(time);
			q.setOpenPrice(price(open));
			q.setHighPrice(price(high));
			q.setLowPrice(price(low));
			q.setBid(price(close));
			q.setAsk(price(close + spread));
			q.setYclosePrice(price(yclose));
			q.setVolume(volume);
			q.setTradeable(true);
			return q;
		}

		/** A quote at this bid: day open/high/low and yclose from the day bars. */
		QuoteData quote(long time, long points) {
			QuoteData q = new QuoteData();
			q.setInstrument(instrument.getInstrument());
			q.setQuoteDay(store.day(time));
			q.setQuoteTime(time);
			q.setBid(price(points));
			q.setAsk(price(points + spread));
			ArrayList<QuoteData> days = bars.get(309);
			QuoteData today = days.get(days.size() - 1);
			q.setOpenPrice(today.getOpenPrice());
			q.setHighPrice(Math.max(today.getHighPrice(), q.getBid()));
			q.setLowPrice(Math.min(today.getLowPrice(), q.getBid()));
			q.setYclosePrice(today.getYclosePrice());
			q.setVolume(today.getVolume());
			boolean open = isOpen(instrument.getMarketOpenTimeInterval(), time);
			q.setClose(!open);
			q.setTradeable(open && instrument.getTradeable() == 1);
			return q;
		}

		void tick(long now) {
			bid = walk(bid, sigma);
			for (int c : CYCLES) {
				ArrayList<QuoteData> list = bars.get(c);
				QuoteData b = list.get(list.size() - 1);
				long t = start(c, now);
				if (t > b.getQuoteTime()) {
					long prev = Math.round(b.getBid() * scale);
					list.add(bar(t, bid, bid, bid, bid, prev, 1));
					if (list.size() > keep(c)) list.remove(0);
				} else {
					b.setBid(price(bid));
					b.setAsk(price(bid + spread));
					b.setHighPrice(Math.max(b.getHighPrice(), b.getBid()));
					b.setLowPrice(Math.min(b.getLowPrice(), b.getBid()));
					b.setVolume(b.getVolume() + 1);
				}
			}
			last = quote(now, bid);
			ticks.addLast(last);
			if (ticks.size() > TICKS) ticks.removeFirst();
		}
	}

	QuoteEngine(Store store) {
		this.store = store;
		this.zone = store.timeZone.toZoneId();
		long now = System.currentTimeMillis();
		for (Instrument i : store.instruments)
			streams.put(i.getInstrument(), new Stream(i, store.seed.getProperty("quote." + i.getInstrument(), "100,2,1"), now));
	}

	/** The start of the bar of this cycle that contains time t (days, weeks and months in the server's time zone). */
	long start(int cycle, long t) {
		ZonedDateTime z = Instant.ofEpochMilli(t).atZone(zone);
		if (cycle == 309) return z.toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli();
		if (cycle == 310) return z.toLocalDate().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay(zone).toInstant().toEpochMilli();
		if (cycle == 311) return z.toLocalDate().withDayOfMonth(1).atStartOfDay(zone).toInstant().toEpochMilli();
		long period = minutes(cycle) * 60000L, offset = z.getOffset().getTotalSeconds() * 1000L;
		return Math.floorDiv(t + offset, period) * period - offset;
	}

	/** Bars kept per cycle: HISTORY, and at least a day's worth (the time-share line 317 shows the whole day of M1 bars). */
	private static int keep(int cycle) {
		return Math.max(HISTORY, 1440 / minutes(cycle));
	}

	private static int minutes(int cycle) {
		for (int c = 0; c < CYCLES.length; c++)
			if (CYCLES[c] == cycle) return MINUTES[c];
		throw new IllegalArgumentException("no cycle " + cycle);
	}

	/** Whether a time of day falls in "HH:mm-HH:mm;..." (an empty text means always open; an interval may wrap past midnight). */
	boolean isOpen(String intervals, long time) {
		if (intervals == null || intervals.isBlank()) return true;
		ZonedDateTime z = Instant.ofEpochMilli(time).atZone(zone);
		int now = z.getHour() * 60 + z.getMinute();
		for (String range : intervals.split(";")) {
			String[] b = range.trim().split("-");
			if (b.length != 2) continue;
			int from = minuteOfDay(b[0]), to = minuteOfDay(b[1]);
			if (from <= to ? from <= now && now <= to : from <= now || now <= to) return true;
		}
		return false;
	}

	private static int minuteOfDay(String hhmm) {
		String[] p = hhmm.trim().split(":");
		return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
	}

	/** Moves every walk one tick, then tells the listeners; answers the new quotes. */
	ArrayList<QuoteData> tick() {
		long now = System.currentTimeMillis();
		ArrayList<QuoteData> out = new ArrayList<>();
		synchronized (this) {
			for (Stream s : streams.values()) {
				s.tick(now);
				out.add(s.last);
			}
		}
		for (Consumer<List<QuoteData>> l : listeners)
			try {
				l.accept(out);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		return out;
	}

	/** The latest quote of an instrument; null for an unknown one. */
	synchronized QuoteData last(String instrument) {
		Stream s = streams.get(instrument);
		return s == null ? null : s.last;
	}

	/** The latest quote of each instrument named (all when names is null). */
	synchronized ArrayList<QuoteData> snapshot(String[] names) {
		ArrayList<QuoteData> out = new ArrayList<>();
		for (Stream s : streams.values())
			if (names == null || java.util.Arrays.asList(names).contains(s.instrument.getInstrument())) out.add(s.last);
		return out;
	}

	boolean has(String instrument) {
		return streams.containsKey(instrument);
	}

	/** Up to limit bars of the cycle starting before endTime, newest first (copies); null for an unknown instrument or cycle. */
	synchronized ArrayList<QuoteData> bars(String instrument, int cycle, long endTime, int limit) {
		Stream s = streams.get(instrument);
		ArrayList<QuoteData> list = s == null ? null : s.bars.get(cycle == 317 ? 301 : cycle);
		if (list == null) return null;
		String today = store.day(System.currentTimeMillis());
		ArrayList<QuoteData> out = new ArrayList<>();
		for (int i = list.size() - 1; i >= 0 && out.size() < limit; i--) {
			QuoteData b = list.get(i);
			if (cycle == 317 && !b.getQuoteDay().equals(today)) break;
			if (b.getQuoteTime() < endTime) out.add(b.clone());
		}
		return out;
	}

	/** The latest limit ticks, newest first; null for an unknown instrument. */
	synchronized LinkedList<QuoteData> ticks(String instrument, int limit) {
		Stream s = streams.get(instrument);
		if (s == null) return null;
		LinkedList<QuoteData> out = new LinkedList<>();
		for (Iterator<QuoteData> it = s.ticks.descendingIterator(); it.hasNext() && out.size() < limit;) out.add(it.next());
		return out;
	}

	/** Resting volume on each side of an instrument's book, in lots. */
	double[] volume(String instrument) {
		return new double[] { 1 + random.nextInt(50), 1 + random.nextInt(50) };
	}
}
