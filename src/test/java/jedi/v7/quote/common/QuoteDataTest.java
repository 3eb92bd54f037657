package jedi.v7.quote.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

public class QuoteDataTest {

	/** The chart's QuoteData extends this one and casts the clone back to its own class. */
	static class ChartQuote extends QuoteData {
		private static final long serialVersionUID = 1L;
	}

	@Test
	public void cloneKeepsTheSubclass() {
		QuoteData quote = new ChartQuote();
		// clone must return the runtime class, or the subclass's cast of the clone fails.
		assertSame(ChartQuote.class, quote.clone().getClass());
	}

	@Test
	public void changingTheCloneLeavesTheOriginal() {
		QuoteData quote = new QuoteData();
		quote.setInstrument("EUR/USD");
		quote.setBid(1.2f);
		quote.setAsk(1.3f);
		quote.setQuoteTime(5L);
		QuoteData copy = quote.clone();
		// Changes to the copy must not reach the original, and untouched fields must be copied
		// over.
		copy.setBid(1.25f);
		copy.setAsk(1.25f);
		assertEquals(1.2f, quote.getBid());
		assertEquals(1.3f, quote.getAsk());
		assertEquals("EUR/USD", copy.getInstrument());
		assertEquals(5L, copy.getQuoteTime());
	}
}
