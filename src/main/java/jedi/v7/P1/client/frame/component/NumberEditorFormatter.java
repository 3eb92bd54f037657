package jedi.v7.P1.client.frame.component;

import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.SpinnerNumberModel;
import javax.swing.text.NumberFormatter;

/** formatter of a JSpinner.NumberEditor that keeps the spinner model's bounds and value class */
public class NumberEditorFormatter extends NumberFormatter
{
	private static final long serialVersionUID = 3893474186651924571L;

	private final SpinnerNumberModel model;

	public NumberEditorFormatter(SpinnerNumberModel model, DecimalFormat format)
	{
		super(format);
		this.model = model;
		setValueClass(model.getValue().getClass());
	}

	/** an emptied field keeps the spinner's value, so the user types the new number into it (nothing is put back) */
	@Override
	public Object stringToValue(String text) throws ParseException
	{
		return text.length() == 0 ? model.getValue() : super.stringToValue(text);
	}

	@Override
	public void setMinimum(Comparable min)
	{
		model.setMinimum(min);
	}

	@Override
	public Comparable getMinimum()
	{
		return model.getMinimum();
	}

	@Override
	public void setMaximum(Comparable max)
	{
		model.setMaximum(max);
	}

	@Override
	public Comparable getMaximum()
	{
		return model.getMaximum();
	}
}
