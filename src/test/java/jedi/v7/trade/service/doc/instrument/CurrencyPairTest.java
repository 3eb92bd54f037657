package jedi.v7.trade.service.doc.instrument;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.exception.KeyNotFindException;

import unnamed.AccountCache;
import unnamed.TradeConfigManager;

/** EUR/USD quoted 1.25 / 1.5 (USD per EUR); account 9001's group adds 10 points (0.1) to the ask. */
public class CurrencyPairTest {

	/**
	 * Account 9001 belongs to group CP-G, which carries the extra spread.
	 */
	private static final Long ACCOUNT = Long.valueOf(9001);

	private static BasicCurrency currency(String name) {
		BasicCurrency c = new BasicCurrency();
		c.setCurrencyName(name);
		c.setCanBeAccountCurrency(1);
		return c;
	}

	@BeforeAll
	public static void setUp() {
		// Both currencies are registered so that a pair between them can be built.
		TradeConfigManager.getInstance().setCurrencies(new BasicCurrency[] { currency("EUR"), currency("USD") });
		Instrument eurusd = new Instrument();
		eurusd.setInstrument("EUR/USD");
		eurusd.setSecType("CASH");
		eurusd.setMerchandiseName("EUR");
		eurusd.setCurrencyName("USD");
		// With two digits a point is 0.01, so 10 points add 0.1.
		eurusd.setDigits(2);
		eurusd.setOpenCommision(1);
		InstrumentRegistry.getInstance().loadInstruments(new Instrument[] { eurusd });
		QuoteData quote = new QuoteData();
		quote.setInstrument("EUR/USD");
		quote.setBid(1.25f);
		quote.setAsk(1.5f);
		quote.setTradeable(true);
		// This quote supplies every rate used below.
		InstrumentRegistry.getInstance().updateQuote(quote);

		AccountStrategy strategy = new AccountStrategy();
		strategy.setAccount(ACCOUNT.longValue());
		strategy.setAeid("cp-test");
		strategy.setGroupName("CP-G");
		strategy.setBasicCurrency("USD");
		// Registered so that conversions given ACCOUNT can find its group.
		AccountCache.getInstance().putStrategy(strategy);
		InstrumentsGroupCfg cfg = new InstrumentsGroupCfg();
		cfg.setGroupName("CP-G");
		cfg.setInstrument("EUR/USD");
		// For this account the ask becomes 1.5 + 0.1 = 1.6.
		cfg.setSpread2Add(10);
		InstrumentRegistry.getInstance().loadGroupCfgs(new InstrumentsGroupCfg[] { cfg });
	}

	@Test
	public void sameCurrencyIsUnchanged() throws Exception {
		// With the same currency on both sides, the amount is returned as is, sign included.
		assertEquals(-42.5, new CurrencyPair("USD", "USD").convert(-42.5, ACCOUNT), 0);
	}

	@Test
	public void merchandiseToCurrencyMultipliesBidForGainsAndAskForCosts() throws Exception {
		CurrencyPair eurToUsd = new CurrencyPair("EUR", "USD");
		// A gain of 100 EUR × bid 1.25 = 125 USD; a cost of 100 EUR × ask 1.5 = 150.
		assertEquals(125, eurToUsd.convert(100), 1e-9);
		assertEquals(-150, eurToUsd.convert(-100), 1e-9);
	}

	@Test
	public void currencyToMerchandiseDividesByAskForGainsAndBidForCosts() throws Exception {
		CurrencyPair usdToEur = new CurrencyPair("USD", "EUR");
		// 150 USD / ask 1.5 = 100 EUR; -125 / bid 1.25 = -100.
		assertEquals(100, usdToEur.convert(150), 1e-9);
		assertEquals(-100, usdToEur.convert(-125), 1e-9);
	}

	@Test
	public void theAccountSpreadIsAddedToTheAsk() throws Exception {
		// Ask 1.6 applies: -100 × 1.6 = -160 and 160 / 1.6 = 100. Gains on the bid stay at 125.
		assertEquals(-160, new CurrencyPair("EUR", "USD").convert(-100, ACCOUNT), 1e-9);
		assertEquals(100, new CurrencyPair("USD", "EUR").convert(160, ACCOUNT), 1e-9);
		assertEquals(125, new CurrencyPair("EUR", "USD").convert(100, ACCOUNT), 1e-9);
	}

	@Test
	public void theRegistryFindsThePairForBothDirections() {
		assertEquals(CurrencyPair.makeKey("EUR", "USD"), InstrumentRegistry.getInstance().getCurrencyPair("EUR", "USD").getKey());
		// The pair is found whichever currency comes first.
		assertEquals("EUR/USD", InstrumentRegistry.getInstance().findPairInstrument("USD", "EUR"));
	}

	@Test
	public void aPairWithoutInstrumentCannotBeMade() {
		// No GBP instrument is loaded, so construction throws.
		assertThrows(KeyNotFindException.class, () -> new CurrencyPair("GBP", "USD"));
	}
}
