/*
 * Connects the chart library's OrigDataCaptain to the client. install copies every registered
 * instrument into it and registers the singleton as history provider and trade-event listener. The
 * library then calls getHistoryData for the first load and regetHistoryData for older bars. Both
 * convert server QuoteData into CycleData through toBars, or into TikData through toTicks for the
 * tick cycle 300. Pushed quotes and instrument changes arrive through onNewQuote and
 * onInstrumentChanged, and the other events are ignored.
 */
package jedi.v7.P1.client.frame.chart;

import java.util.ArrayList;
import java.util.Collection;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataProvider;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.TikData;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.datastore.util.DefaultCycleTransferUtil;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import unnamed.TradeApi;
import unnamed.TradeEventListener;

/**
 * Feeds the chart's OrigDataCaptain from the client: the instruments of InstrumentRegistry, history from the quote
 * history server (QDB1002 bars, QDB1003 older bars, QDB1004 ticks; answers are QuoteData, newest first) and the
 * pushed quotes. Server bars are stamped at their start; the chart stamps minute and hour bars at their end.
 */
public final class ChartDataFeed implements HistoryDataProvider, TradeEventListener {
	/**
	 * The one provider and listener that install registers; the private constructor keeps it the
	 * only instance.
	 */
	private static final ChartDataFeed instance = new ChartDataFeed();

	private ChartDataFeed() {
	}

	public static void install() {
		OrigDataCaptain captain = OrigDataCaptain.getInstance();
		for (jedi.v7.comm.datastruct.DB.Instrument i : InstrumentRegistry.getInstance().getInstruments())
			captain.putInstrument(new Instrument(i));
		captain.setHistoryDataProvider(instance);
		APIDataChangeListenerProxy.getInstance().addListener(instance);
	}

	/**
	 * Cycle 300 loads the full tick list. Any other cycle loads bars with no count limit, because
	 * Long.MAX_VALUE never stops the loop in toBars.
	 */
	public HistoryData[] getHistoryData(HistoryDataType type) {
		if (type.getDataCycle() == 300)
			return toTicks(TradeApi.getInstance().getTicks(type.getInstruemnt()));
		return toBars(TradeApi.getChartData(type.getInstruemnt(), type.getDataCycle()), type, Long.MAX_VALUE);
	}

	public boolean isCanRegetHistoryData(HistoryDataType type) {
		return type.getDataCycle() != 300;
	}

	public HistoryData[] regetHistoryData(HistoryDataType type, long time, long count) {
		// The given time is a chart stamp, which marks a bar's end, so one cycle gap is taken off
		// to get the server's start stamp. Cycle 309 is passed unchanged, matching the zero gap
		// toBars uses for it.
		long start = type.getDataCycle() == 309 ? time : time - DefaultCycleTransferUtil.getGapFromCycle(type.getDataCycle());
		return toBars(TradeApi.getChartDataBefore(type.getInstruemnt(), type.getDataCycle(), start), type, count);
	}

	static CycleData[] toBars(Collection<?> quotes, HistoryDataType type, long count) {
		if (quotes == null)
			return null;
		// Adding the gap moves each server start stamp to the chart's end stamp; with the
		// one-minute cycle, a bar starting 10:00 becomes 10:01.
		long gap = type.getDataCycle() == 309 ? 0 : DefaultCycleTransferUtil.getGapFromCycle(type.getDataCycle());
		ArrayList<CycleData> out = new ArrayList<>();
		for (Object o : quotes) {
			// Quotes arrive newest first, so stopping at count keeps the newest count bars.
			if (out.size() >= count)
				break;
			QuoteData q = (QuoteData) o;
			// Ask charts lift open, high, low and previous close by the quote's spread. For
			// example, bid 1.1000 and ask 1.1003 give a shift of 0.0003, so a low of 1.0980 shows
			// as 1.0983. The close is taken straight from the ask or the bid.
			float shift = type.isBid() ? 0 : q.getAsk() - q.getBid();
			CycleData d = new CycleData(q.getInstrument(), q.getQuoteTime() + gap, q.getQuoteDay(), q.getYclosePrice() + shift);
			d.setOpenPrice(q.getOpenPrice() + shift);
			d.setHighPrice(q.getHighPrice() + shift);
			d.setLowPrice(q.getLowPrice() + shift);
			d.setClosePrice(type.isBid() ? q.getBid() : q.getAsk());
			d.setVolume(q.getVolume());
			d.setAmount(q.getAmount());
			out.add(d);
		}
		return out.toArray(new CycleData[0]);
	}

	static TikData[] toTicks(Collection<?> quotes) {
		if (quotes == null)
			return null;
		ArrayList<TikData> out = new ArrayList<>();
		for (Object o : quotes)
			out.add(DefaultCycleTransferUtil.transferToTikData(new allone.wrtc.datastore.comm.QuoteData((QuoteData) o)));
		return out.toArray(new TikData[0]);
	}

	@Override public void onNewQuote(QuoteData q) { OrigDataCaptain.getInstance().receiveQuote(new allone.wrtc.datastore.comm.QuoteData(q)); }

	@Override
	public void onInstrumentChanged(String name) {
		// An instrument the registry no longer knows is dropped from the chart data; otherwise its
		// entry is replaced with a fresh copy.
		jedi.v7.comm.datastruct.DB.Instrument i = InstrumentRegistry.getInstance().getInstrument3(name);
		if (i == null)
			OrigDataCaptain.getInstance().removeInstrument(name);
		else
			OrigDataCaptain.getInstance().putInstrument(new Instrument(i));
	}

	@Override public void onMoneyAccountChanged(Long a) { }
	@Override public void onInstrumentTypeChanged(String t) { }
	@Override public void onRolloverChanged(String i) { }
	@Override public void onTradeTypeChanged() { }
	@Override public void onInstrumentGroupCfgChanged(String g, String i) { }
	@Override public void onInstrumentAccountCfgChanged(long a, String i) { }
	@Override public void onOrderChanged(Long a) { }
	@Override public void onTradeChanged(Long a) { }
	@Override public void onNewBidVolumn(String i, double v) { }
	@Override public void onNewAskVolumn(String i, double v) { }
	@Override public void onSimpleNews(SimpleNewsNode n) { }
	@Override public void onOrderTrade(Long o) { }
	@Override public void onMessageReceive(MessageToAccount m) { }
	@Override public void onPriceWarningReached(PriceWarning w) { }
	@Override public void onMktOrderHasSendToMarket(String u, String t) { }
	@Override public void onAccountFundDepositChanged(long a) { }
}
