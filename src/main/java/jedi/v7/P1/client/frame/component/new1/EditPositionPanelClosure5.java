/*
 * A price spinner whose baseline label adds the instrument's extra digits to the spinner's own
 * fraction. Its spinner minimum is fixed at zero whatever minValue the constructor passes up. The
 * owning EditPositionPanel is kept in a field.
 */
package jedi.v7.P1.client.frame.component.new1;

import jedi.v7.P1.client.frame.component.ValueRangeSpinner;
import jedi.v7.comm.datastruct.DB.Instrument;

/*使用instrument中的digit*/
class EditPositionPanelClosure5 extends ValueRangeSpinner {
    private final Instrument instrument;
    final EditPositionPanel panel;

    @Override
    protected int getBaseLineLabelFraction() {
        // With a fraction of 2 and an extra digit of 1, for example, the label shows 3 decimal
        // places.
        return getFraction() + this.instrument.getExtraDigit();
    }


    @Override
    protected double getSpinnerMinValue() {
        return 0d;
    }

    EditPositionPanelClosure5(EditPositionPanel panel, String name, double defaultValue, double minValue, double maxValue,
                              double stepSize, double blockIncrement, int fraction,
                              int maxTotalLength, boolean defaultEnabled, Instrument instrument) {
        super(name, defaultValue, minValue, maxValue, stepSize, blockIncrement, fraction,
                maxTotalLength, defaultEnabled);
        this.panel = panel;
        this.instrument = instrument;
    }
}
