package jedi.v7.P1.client.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;

class CommDataUtilTest
{
	@BeforeAll
	static void setUp()
	{
		// The cache is shared across the JVM's tests. Emptying it leaves 1001 as the only account,
		// which the default-account test relies on.
		for (AccountStore s : AccountCache.getInstance().getAccountStores()) AccountCache.getInstance().removeAccount(s.getAccountID()); // accounts of an earlier test's user
		AccountStrategy strategy = new AccountStrategy();
		strategy.setAccount(1001L);
		strategy.setGroupName("G1");
		AccountCache.getInstance().putStrategy(strategy);
		Instrument inst = new Instrument();
		inst.setInstrument("EURUSD");
		inst.setSecType("CASH");
		// With min 0.1 and max 10, 0.5 is five steps and valid. 0.55 is not a whole multiple, and
		// 20 and 0.05 fall outside the range.
		inst.setMinLots(0.1);
		inst.setMaxLots(10);
		InstrumentRegistry.getInstance().loadInstruments(new Instrument[] { inst });
	}

	@Test
	void lotsThatAreAMultipleOfTheMinLotsWithinTheMaxAreValid()
	{
		// 0 means valid, 1 means invalid, and -1 means an unknown instrument.
		assertEquals(0, CommDataUtil.isTradeUnitsValid(0.5, "EURUSD"));
	}

	@Test
	void lotsThatAreNotAMultipleOfTheMinLotsAreInvalid()
	{
		assertEquals(1, CommDataUtil.isTradeUnitsValid(0.55, "EURUSD"));
	}

	@Test
	void lotsAboveTheMaxLotsAreInvalid()
	{
		assertEquals(1, CommDataUtil.isTradeUnitsValid(20, "EURUSD"));
	}

	@Test
	void lotsBelowTheMinLotsAreInvalid()
	{
		assertEquals(1, CommDataUtil.isTradeUnitsValid(0.05, "EURUSD"));
	}

	@Test
	void anUnknownInstrumentIsAnError()
	{
		assertEquals(-1, CommDataUtil.isTradeUnitsValid(1, "XXXYYY"));
	}

	@Test
	void theDefaultAccountIsTheUsersAccount()
	{
		assertEquals(1001L, CommDataUtil.getDefaultAccount());
	}

	@Test
	void anInstrumentIsNotTradableWhileTheSystemIsClosed()
	{
		// Nothing in this setup opens the trading system, so the instrument is not tradable.
		assertFalse(CommDataUtil.isTradable(InstrumentRegistry.getInstance().getInstrument3("EURUSD")));
	}
}
