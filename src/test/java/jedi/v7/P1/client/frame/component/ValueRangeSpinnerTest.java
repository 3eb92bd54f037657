package jedi.v7.P1.client.frame.component;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** on the event queue, as the dialogs use it: the text's listeners commit typed values there */
class ValueRangeSpinnerTest
{
	/**
	 * Runs the work on the event thread, waits, and hands back its result. Anything thrown inside
	 * surfaces as the InvocationTargetException of invokeAndWait, which fails the test.
	 */
	private static <T> T edt(Callable<T> work) throws Exception
	{
		Object[] result = new Object[1];
		SwingUtilities.invokeAndWait(() -> {
			try
			{
				result[0] = work.call();
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
		// Unchecked: the caller's T must match what the work returns.
		return (T) result[0];
	}

	@Test
	void aGapBelowTheMinimumIsTooSmall() throws Exception
	{
		// isValueValid answers 0 here while the spinner starts ticked off. Once ticked on it still
		// answers 0, and after the value 3 it answers -1.
		ValueRangeSpinner s = edt(() -> new ValueRangeSpinner("stop", 10, 5, 1.0, 0, false));
		assertEquals(0, (int) edt(() -> {
			s.setSpinnerEnabled(true);
			return s.isValueValid();
		}));
		edt(() -> {
			s.setValue(3);
			return null;
		});
		assertEquals(-1, (int) edt(s::isValueValid));
	}

	@Test
	void thePriceMustLieBeyondTheBaseLine() throws Exception
	{
		// This sell limit starts at 1.25 and is valid (0) when ticked on. At 1.3 it answers 1,
		// which is the same answer the buy limit gives at its starting price.
		ValueRangeSpinner sellLimit = edt(() -> new ValueRangeSpinner("limit", 1.2, 0, Double.MAX_VALUE, 1.25, 0.0001, 0, 4, true));
		assertEquals(0, (int) edt(() -> {
			sellLimit.setSpinnerEnabled(true);
			return sellLimit.isValueValid();
		}));
		edt(() -> {
			sellLimit.setValue(1.3);
			return null;
		});
		assertEquals(1, (int) edt(sellLimit::isValueValid));
		ValueRangeSpinner buyLimit = edt(() -> new ValueRangeSpinner("limit", 1.2, 0, Double.MAX_VALUE, 1.25, 0.0001, 0, 4, false));
		assertEquals(0, (int) edt(buyLimit::isValueValid)); // not ticked on: no price, nothing to check
		assertEquals(1, (int) edt(() -> {
			buyLimit.setSpinnerEnabled(true);
			return buyLimit.isValueValid();
		}));
	}

	@Test
	void theArrowsStepByTheStep()
	{
		// From the value 10 with step 5, the arrows offer 10 + 5 = 15 and 10 - 5 = 5.
		ValueRangeSpinner s = new ValueRangeSpinner("stop", 10, 5, 1.0, 0, false);
		s.setStep(5);
		assertEquals(15.0, ((Number) s.spinner.getNextValue()).doubleValue());
		assertEquals(5.0, ((Number) s.spinner.getPreviousValue()).doubleValue());
	}
}
