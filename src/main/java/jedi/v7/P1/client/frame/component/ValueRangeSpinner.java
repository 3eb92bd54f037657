/*
 * Combines a tick box, a number spinner, a comparison-sign label and a base line label into one
 * row. The tick decides whether the spinner is editable and whether its value counts. Edits reach
 * one shared change listener on the box and the spinner, plus a document listener on the editor
 * text. refreshValueSpinner colours the text by validity and calls one of two hooks for
 * subclasses. fireDataUpdate passes news to the registered ForeCastRefresher instances. The label
 * texts come from updater tasks, which run directly in the constructor and are queued on the event
 * thread afterwards.
 */
package jedi.v7.P1.client.frame.component;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

import com.jidesoft.swing.JideBoxLayout;

import jedi.v7.P1.client.config.ClientColor;

/**
 * a ticked-on number input with a range: [x] label [ value ] > base line. The value is valid (isValueValid() == 0)
 * between getMinValue() and getMaxValue() and, when a base line is set, at or beyond it (at most it when isLessThan(),
 * else at least it); -1 means below the minimum, 1 above the maximum, short of the base line or no number.
 */
public class ValueRangeSpinner extends JPanel
{
	private static final long serialVersionUID = -5839263052930129113L;

	/**
	 * Marker that getValue returns when the editor text does not parse as a double; isValueValid
	 * maps it to 1.
	 */
	protected static final double VALUE_NONE = -1;

	JSpinner spinner;
	JCheckBox enableBox;
	JLabel baseLineLabel = new JLabel();
	JLabel moreLessLabel = new JLabel();

	/**
	 * Bounds of the valid range; getSpinnerMinValue can be overridden to give the arrows another
	 * floor than downValue.
	 */
	protected double downValue;
	protected double upValue;

	private int fraction;
	private final int extraFraction;
	private boolean lessThan;
	/**
	 * NaN means no base line: isValueValid then checks only the range, and the constructor skips
	 * the base line label.
	 */
	private double baseLineData = Double.NaN;
	private final List<ForeCastRefresher> listeners = new ArrayList<ForeCastRefresher>();

	public ValueRangeSpinner(String label, double value, double step, int fraction, boolean lessThan)
	{
		// Minimum 0, no maximum (Double.MAX_VALUE), no base line (NaN) and no extra base line
		// digits.
		this(label, value, 0, Double.MAX_VALUE, Double.NaN, step, 0, fraction, lessThan);
	}

	public ValueRangeSpinner(String label, double value, double minValue, double step, int fraction, boolean lessThan)
	{
		this(label, value, minValue, Double.MAX_VALUE, Double.NaN, step, 0, fraction, lessThan);
	}

	/** extraFraction: digits the base line shows beyond the value's fraction */
	public ValueRangeSpinner(String label, double value, double minValue, double maxValue, double baseLineData, double step,
			int extraFraction, int fraction, boolean lessThan)
	{
		super();
		this.downValue = minValue;
		this.upValue = maxValue;
		this.baseLineData = baseLineData;
		this.extraFraction = extraFraction;
		this.fraction = fraction;
		this.lessThan = lessThan;
		setOpaque(false);
		setLayout(new JideBoxLayout(this, JideBoxLayout.X_AXIS, 3));
		enableBox = new JCheckBox(label);
		enableBox.setOpaque(false);
		// The model minimum is the lower of the start value and the floor, so the start value
		// never lies under it; e.g. value 0.5 and min 1 give a model minimum of 0.5. The null
		// maximum leaves the arrows unbounded above.
		spinner = new JSpinner(new SpinnerNumberModel(Double.valueOf(value), Double.valueOf(Math.min(value, getSpinnerMinValue())), null, Double.valueOf(step)));
		installEditor();
		add(enableBox, JideBoxLayout.FIX);
		add(spinner, JideBoxLayout.VARY);
		add(moreLessLabel, JideBoxLayout.FIX);
		add(baseLineLabel, JideBoxLayout.FIX);
		setRangeLabelVisible(false);
		ValueRangeSpinnerChangeListener changeListener = new ValueRangeSpinnerChangeListener(this);
		enableBox.addChangeListener(changeListener);
		spinner.addChangeListener(changeListener);
		// The input starts unticked, so the spinner stays disabled until it is ticked on.
		setSpinnerEnabled(false);
		// Run directly rather than queued, so the labels have their text as soon as the
		// constructor returns.
		new MoreLessLabelUpdater(this).run();
		if (!Double.isNaN(baseLineData))
			new BaseLineLabelUpdater(this).run();
	}

	private void installEditor()
	{
		// Starts from "0" and appends ".0", then one "0" per further digit: fraction 3 gives
		// "0.000", and fraction 0 gives "0" with no decimal point.
		StringBuilder pattern = new StringBuilder("0");
		for (int i = 0; i < fraction; i++)
			pattern.append(i == 0 ? ".0" : "0");
		JSpinner.NumberEditor editor = new JSpinner.NumberEditor(spinner, pattern.toString());
		spinner.setEditor(editor);
		// Each call makes a new editor with a new text field, so the text listener must be
		// attached again each time; setFraction relies on this.
		editor.getTextField().getDocument().addDocumentListener(new ValueRangeTextListener(this, editor));
	}

	/** lowest value the spinner's arrows go to */
	protected double getSpinnerMinValue()
	{
		return downValue;
	}

	protected int getBaseLineLabelFraction()
	{
		// E.g. fraction 4 and extraFraction 1 show the base line with 5 decimals.
		return fraction + extraFraction;
	}

	/** whether the user may tick the input on and off */
	public boolean allowEnabledEdit()
	{
		return true;
	}

	/** called after the value changed */
	protected void valueUpdateAction()
	{
	}

	/** called after the input was ticked on or off */
	protected void toggleEnableAction()
	{
	}

	public void addValueUpdateListener(ForeCastRefresher listener)
	{
		listeners.add(listener);
	}

	public void fireDataUpdate()
	{
		for (ForeCastRefresher l : listeners)
			l.refresh();
	}

	/** the typed number, VALUE_NONE when the text is not one; 0 (no price) while not ticked on */
	public double getValue()
	{
		if (!isSpinnerEnabled())
			return 0;
		// Reads the raw text, not the model, so an edit not yet committed counts at once; e.g.
		// "1.25 " trims to 1.25, while "1.2x" gives VALUE_NONE.
		String text = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().getText().trim();
		try
		{
			return Double.parseDouble(text);
		}
		catch (NumberFormatException e)
		{
			return VALUE_NONE;
		}
	}

	public void setValue(double value)
	{
		spinner.setValue(Double.valueOf(value));
	}

	public int isValueValid()
	{
		if (!isSpinnerEnabled())
			return 0;
		double d = getValue();
		if (d == VALUE_NONE)
			return 1;
		// The base line narrows one side only; e.g. range 0 to MAX, base 1.30, not lessThan gives
		// a lower bound of 1.30.
		double lower = downValue, upper = upValue;
		if (!Double.isNaN(baseLineData))
		{
			if (lessThan)
				upper = Math.min(upper, baseLineData);
			else
				lower = Math.max(lower, baseLineData);
		}
		if (d < lower)
			return d < downValue ? -1 : 1;
		return d > upper ? 1 : 0;
	}

	/** colours the input by validity; toggled: the tick changed, else the value */
	public void refreshValueSpinner(boolean toggled)
	{
		// An unticked input always gets the valid colour, whatever its text holds.
		boolean valid = !isSpinnerEnabled() || isValueValid() == 0;
		((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().setBackground(valid ? ClientColor.Color_InputValid : ClientColor.Color_InputError);
		if (toggled)
			toggleEnableAction();
		else
			valueUpdateAction();
	}

	public boolean isSpinnerEnabled()
	{
		return enableBox.isSelected();
	}

	public void setSpinnerEnabled(boolean enabled)
	{
		if (enableBox.isSelected() != enabled)
			enableBox.setSelected(enabled);
		// The spinner is editable only when ticked and the panel is enabled; setEnabled applies
		// the same rule from the panel's side.
		spinner.setEnabled(enabled && isEnabled());
		baseLineLabel.setEnabled(enabled);
		moreLessLabel.setEnabled(enabled);
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		// The tick box stays locked while allowEnabledEdit is false, even on an enabled panel.
		enableBox.setEnabled(enabled && allowEnabledEdit());
		spinner.setEnabled(enabled && isSpinnerEnabled());
	}

	public JCheckBox getEnableBox()
	{
		return enableBox;
	}

	public double getBaseLineData()
	{
		return baseLineData;
	}

	public void setBaseLineData(double baseLineData)
	{
		this.baseLineData = baseLineData;
		// The field changes at once, but the label only changes when the queued updater runs on
		// the event thread.
		SwingUtilities.invokeLater(new BaseLineLabelUpdater(this));
	}

	public int getFraction()
	{
		return fraction;
	}

	public void setFraction(int fraction)
	{
		// The same fraction keeps the current editor, its text and its listener.
		if (this.fraction == fraction)
			return;
		this.fraction = fraction;
		installEditor();
	}

	public double getMinValue()
	{
		return downValue;
	}

	public double getMaxValue()
	{
		return upValue;
	}

	public boolean isLessThan()
	{
		return lessThan;
	}

	public void setLessThan(boolean lessThan)
	{
		this.lessThan = lessThan;
		// The sign and the base line text both depend on the direction, so both updaters are
		// queued.
		SwingUtilities.invokeLater(new MoreLessLabelUpdater(this));
		SwingUtilities.invokeLater(new BaseLineLabelUpdater(this));
	}

	public void setStep(double step)
	{
		((SpinnerNumberModel) spinner.getModel()).setStepSize(Double.valueOf(step));
	}

	public void setRangeLabelVisible(boolean visible)
	{
		moreLessLabel.setVisible(visible);
		baseLineLabel.setVisible(visible);
	}
}
