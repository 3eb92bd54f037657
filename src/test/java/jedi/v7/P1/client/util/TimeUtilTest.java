package jedi.v7.P1.client.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

/** The configured server time zone is Asia/Shanghai (UTC+8). */
class TimeUtilTest
{
	// 1970-01-01 02:30:00 UTC = 10:30:00 in Shanghai
	private static final Date T = new Date((2 * 60 + 30) * 60 * 1000L);

	@Test
	void dbTimeIsInTheServerTimeZone()
	{
		assertEquals("1970-01-01 10:30:00", TimeUtil.formatToDBTime(T));
	}

	@Test
	void quoteTimeIsTheTimeOfDay()
	{
		assertEquals("10:30:00", TimeUtil.formatToQuoteTime(T));
	}

	@Test
	void aTimeWithinTheDailyWindowIsLegal()
	{
		// 10:30 lies inside 09:00–17:00 but before 11:00.
		assertTrue(TimeUtil.isLegalTime("09:00", "17:00", T));
		assertFalse(TimeUtil.isLegalTime("11:00", "17:00", T));
	}

	@Test
	void aWindowEndingBeforeItsBeginRunsOverMidnight()
	{
		// 22:00 to 11:00 spans midnight and covers 10:30; a window ending at 09:00 does not.
		assertTrue(TimeUtil.isLegalTime("22:00", "11:00", T));
		assertFalse(TimeUtil.isLegalTime("22:00", "09:00", T));
	}
}
