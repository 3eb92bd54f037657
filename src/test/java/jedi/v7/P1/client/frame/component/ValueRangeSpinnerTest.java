package jedi.v7.P1.client.frame.component;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ValueRangeSpinnerTest
{
	@Test
	void aGapBelowTheMinimumIsTooSmall()
	{
		ValueRangeSpinner s = new ValueRangeSpinner("stop", 10, 5, 1.0, 0, false);
		s.setSpinnerEnabled(true);
		assertEquals(0, s.isValueValid());
		s.setValue(3);
		assertEquals(-1, s.isValueValid());
	}

	@Test
	void thePriceMustLieBeyondTheBaseLine()
	{
		ValueRangeSpinner sellLimit = new ValueRangeSpinner("limit", 1.2, 0, Double.MAX_VALUE, 1.25, 0.0001, 0, 4, true);
		sellLimit.setSpinnerEnabled(true);
		assertEquals(0, sellLimit.isValueValid());
		sellLimit.setValue(1.3);
		assertEquals(1, sellLimit.isValueValid());
		ValueRangeSpinner buyLimit = new ValueRangeSpinner("limit", 1.2, 0, Double.MAX_VALUE, 1.25, 0.0001, 0, 4, false);
		assertEquals(0, buyLimit.isValueValid()); // not ticked on: no price, nothing to check
		buyLimit.setSpinnerEnabled(true);
		assertEquals(1, buyLimit.isValueValid());
	}

	@Test
	void theArrowsStepByTheStep()
	{
		ValueRangeSpinner s = new ValueRangeSpinner("stop", 10, 5, 1.0, 0, false);
		s.setStep(5);
		assertEquals(15.0, ((Number) s.spinner.getNextValue()).doubleValue());
		assertEquals(5.0, ((Number) s.spinner.getPreviousValue()).doubleValue());
	}
}
