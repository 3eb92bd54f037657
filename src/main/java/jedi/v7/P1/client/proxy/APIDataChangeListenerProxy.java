/*
 * A single shared instance fans each trade event out to the listeners registered with it, in
 * registration order. The list is copy-on-write, so listeners can be added or removed while an
 * event is being delivered without disturbing that delivery. Each listener is called in its own
 * try block, so a listener that throws prints its stack trace and the rest still receive the
 * event. Events are delivered on the caller's thread, except price warnings, which are posted to
 * the Swing event thread.
 */
package jedi.v7.P1.client.proxy;

import javax.swing.SwingUtilities;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.TradeEventListener;

/** Hands every data change (and every quote) on to all registered TradeEventListeners. */
public final class APIDataChangeListenerProxy implements TradeEventListener {
	private static final APIDataChangeListenerProxy instance = new APIDataChangeListenerProxy();
	private final CopyOnWriteArrayList<TradeEventListener> listeners = new CopyOnWriteArrayList<>();

	private APIDataChangeListenerProxy() {}

	public static APIDataChangeListenerProxy getInstance() {
		return instance;
	}

	public final void addListener(TradeEventListener listener) {
		// addIfAbsent stops a listener from being registered twice and so receiving each event
		// twice; null is ignored.
		if (listener != null) listeners.addIfAbsent(listener);
	}

	public final void removeListener(TradeEventListener listener) {
		listeners.remove(listener);
	}

	private void each(Consumer<TradeEventListener> call) {
		// The loop walks a snapshot of the list taken when it starts.
		for (TradeEventListener l : listeners) {
			try {
				call.accept(l);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** The quote list has been loaded at start: every listener gets the cached quote of each instrument. */
	public final void onQuoteListLoaded() {
		Instrument[] ins = InstrumentRegistry.getInstance().getInstruments();
		for (int i = 0; i < ins.length; i++) {
			// Instruments without a cached quote are skipped. Each quote found goes through
			// onNewQuote to every listener, one instrument at a time.
			QuoteData q = InstrumentRegistry.getInstance().getQuote(ins[i].getInstrument());
			if (q != null) onNewQuote(q);
		}
	}

	@Override public void onMoneyAccountChanged(Long a) { each(l -> l.onMoneyAccountChanged(a)); }
	@Override public void onInstrumentTypeChanged(String t) { each(l -> l.onInstrumentTypeChanged(t)); }
	@Override public void onInstrumentChanged(String i) { each(l -> l.onInstrumentChanged(i)); }
	@Override public void onRolloverChanged(String i) { each(l -> l.onRolloverChanged(i)); }
	@Override public void onTradeTypeChanged() { each(l -> l.onTradeTypeChanged()); }
	@Override public void onInstrumentGroupCfgChanged(String g, String i) { each(l -> l.onInstrumentGroupCfgChanged(g, i)); }
	@Override public void onInstrumentAccountCfgChanged(long a, String i) { each(l -> l.onInstrumentAccountCfgChanged(a, i)); }
	@Override public void onOrderChanged(Long a) { each(l -> l.onOrderChanged(a)); }
	@Override public void onTradeChanged(Long a) { each(l -> l.onTradeChanged(a)); }
	@Override public void onNewQuote(QuoteData q) { each(l -> l.onNewQuote(q)); }
	@Override public void onNewBidVolumn(String i, double v) { each(l -> l.onNewBidVolumn(i, v)); }
	@Override public void onNewAskVolumn(String i, double v) { each(l -> l.onNewAskVolumn(i, v)); }
	@Override public void onSimpleNews(SimpleNewsNode n) { each(l -> l.onSimpleNews(n)); }
	@Override public void onOrderTrade(Long o) { each(l -> l.onOrderTrade(o)); }
	@Override public void onMessageReceive(MessageToAccount m) { each(l -> l.onMessageReceive(m)); }
	/**
	 * Delivery is deferred, so the caller returns before any listener runs.
	 */
	@Override public void onPriceWarningReached(PriceWarning w) { SwingUtilities.invokeLater(() -> each(l -> l.onPriceWarningReached(w))); } // the price-warning panel updates its table and flashes the row: Swing work
	@Override public void onMktOrderHasSendToMarket(String u, String t) { each(l -> l.onMktOrderHasSendToMarket(u, t)); }
	@Override public void onAccountFundDepositChanged(long a) { each(l -> l.onAccountFundDepositChanged(a)); }
}
