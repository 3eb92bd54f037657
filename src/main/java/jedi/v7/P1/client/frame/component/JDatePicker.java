package jedi.v7.P1.client.frame.component;

import java.awt.BorderLayout;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/** date and time chooser (order expiry); style is a java.text.DateFormat style (SHORT = 3) */
public class JDatePicker extends JPanel
{
	private static final long serialVersionUID = -852466139014578212L;

	private final JSpinner spinner;

	public JDatePicker(int style)
	{
		super(new BorderLayout());
		spinner = new JSpinner(new SpinnerDateModel());
		DateFormat format = DateFormat.getDateTimeInstance(style, style);
		String pattern = format instanceof SimpleDateFormat ? ((SimpleDateFormat) format).toPattern() : "yyyy-MM-dd HH:mm";
		spinner.setEditor(new JSpinner.DateEditor(spinner, pattern));
		add(spinner);
	}

	public Date getSelectedDate()
	{
		return (Date) spinner.getValue();
	}

	public void setSelectedDate(Date date) throws ParseException
	{
		if (date != null)
			spinner.setValue(date);
	}

	/** takes the typed text; text that is not a date goes back to the last valid date */
	public void validateSelectedDate()
	{
		try
		{
			spinner.commitEdit();
		}
		catch (ParseException e)
		{
			((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().setValue(spinner.getValue());
		}
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		spinner.setEnabled(enabled);
	}
}
