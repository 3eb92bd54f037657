package jedi.v7.P1.client.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DecimalUtilTest
{
	@Test
	void roundsHalfUpToTheGivenDigits()
	{
		// 0.125 gives 0.13, so halves round up, not to even.
		assertEquals("0.13", DecimalUtil.formatDoubleParam(0.125, 2));
	}

	@Test
	void keepsTrailingZerosOfTheGivenDigits()
	{
		assertEquals("1.50000", DecimalUtil.formatDoubleParam(1.5, 5));
	}

	@Test
	void tradeUnitsShowAtMostTwoDecimals()
	{
		// A whole value loses its decimal part entirely.
		assertEquals("1", DecimalUtil.formatTradeUnits(1.0));
		assertEquals("0.25", DecimalUtil.formatTradeUnits(0.25));
	}

	@Test
	void positiveValuesGetAPlusSign()
	{
		assertEquals("+1.50", DecimalUtil.formatPOZDoubleParam(1.5, 2));
		assertEquals("-1.50", DecimalUtil.formatPOZDoubleParam(-1.5, 2));
	}

	@Test
	void ratiosShowAsPercentages()
	{
		// 0.125 is multiplied by 100 and keeps two decimals.
		assertEquals("12.50%", DecimalUtil.getProfitLossPercent(0.125));
	}
}
