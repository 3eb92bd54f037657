/*
 * Turns changes of a ComboBoxSpinner's inner spinner into steps: a rise above the last recorded
 * value calls increaseStep, a fall calls decreaseStep, and the new value becomes the baseline.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * @ClassName: SpinnerChangeListener
 * @Description: spinner change
 */
final class SpinnerChangeListener implements ChangeListener {

	private ComboBoxSpinner spinner;

	SpinnerChangeListener(ComboBoxSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public final void stateChanged(ChangeEvent e) {

		if (spinner.resetflag) {
			return;
		}

		int intvalue = (Integer) spinner.spinner.getValue();
		if (spinner.origSpinnerValue == intvalue) {
			return;
		}

		// Only the direction counts, so going from 3 to 7 gives one increaseStep and then a
		// baseline of 7.
		if (spinner.origSpinnerValue < intvalue) {
			spinner.increaseStep();
			spinner.origSpinnerValue = intvalue;
		} else {
			spinner.decreaseStep();
			spinner.origSpinnerValue = intvalue;
		}
	}
}
