package jedi.v7.trade.service.doc.instrument;

import jedi.v7.P1.client.config.Configuration;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.exception.KeyNotFindException;

import unnamed.PriceCalculator;

/**
 * Converts amounts from one currency (settle) into another (transact) with the quote of the CASH instrument
 * that pairs them. The client always gets the less favourable side: an amount it receives is sold at the bid,
 * an amount it owes is bought at the ask (plus the account's spread), so convert(-x) != -convert(x).
 */
public class CurrencyPair {

	private final String settleCurrency;
	private final String transactCurrency;
	private final String pairInstrument;

	public CurrencyPair(String settleCurrency, String transactCurrency) throws KeyNotFindException {
		this.settleCurrency = settleCurrency;
		this.transactCurrency = transactCurrency;
		if (settleCurrency.equals(transactCurrency)) {
			this.pairInstrument = null;
		} else {
			this.pairInstrument = InstrumentRegistry.getInstance().findPairInstrument(settleCurrency, transactCurrency);
			if (this.pairInstrument == null) {
				throw new KeyNotFindException(makeKey(settleCurrency, transactCurrency));
			}
		}
	}

	public static String makeKey(String settleCurrency, String transactCurrency) {
		return settleCurrency + "->" + transactCurrency;
	}

	public String getKey() {
		return makeKey(settleCurrency, transactCurrency);
	}

	/** The payment channel code of this client (the same setting as Configuration.getDefaultType()). */
	public static String getBankType() {
		return Configuration.getDefaultType();
	}

	public double convert(double amount) {
		return convert(amount, null);
	}

	public double convert(double amount, Long account) {
		if (pairInstrument == null || amount == 0) {
			return amount;
		}
		InstrumentRegistry registry = InstrumentRegistry.getInstance();
		Instrument instrument = registry.getInstrument3(pairInstrument);
		QuoteData quote = registry.getQuote(pairInstrument);
		if (instrument == null || quote == null) {
			throw new IllegalStateException("No quote for " + pairInstrument + " to convert " + getKey());
		}
		// price = units of the instrument's currency per unit of its merchandise
		boolean fromMerchandise = settleCurrency.equals(instrument.getMerchandiseName());
		boolean sellMerchandise = fromMerchandise == (amount > 0);
		double price = sellMerchandise ? quote.getBid() : quote.getAsk();
		if (!sellMerchandise && account != null) {
			price = PriceCalculator.addSpread(price, account.longValue(), pairInstrument);
		}
		return fromMerchandise ? amount * price : amount / price;
	}
}
