package jedi.v7.P1.client.frame.price;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/** The names the panels use for the quotes that InstrumentRegistry keeps (current and previous quote per instrument). */
public final class QuoteCache {
	private QuoteCache() {}

	public static InstrumentRegistry getInstance() { return InstrumentRegistry.getInstance(); }
	public static InstrumentRegistry initialize() { return InstrumentRegistry.getInstance(); }
	public static QuoteData getQuote(String instrument) { return InstrumentRegistry.getInstance().getQuote(instrument); }
	public static QuoteData getQuoteData(String instrument) { return getQuote(instrument); }
	public static QuoteData getCurrent(String instrument) { return getQuote(instrument); }
	public static QuoteData getPrevious(String instrument) { return InstrumentRegistry.getInstance().getPreviousQuote(instrument); }
	public static QuoteData getPreviousQuote(String instrument) { return getPrevious(instrument); }
	/** the previous quote; an instrument's first quote has none, and stands for itself (unchanged) */
	public static QuoteData getLastQuote(String instrument) {
		QuoteData previous = getPrevious(instrument);
		return previous != null ? previous : getQuote(instrument);
	}
}
