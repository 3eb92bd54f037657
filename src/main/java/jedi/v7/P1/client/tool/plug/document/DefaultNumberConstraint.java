package jedi.v7.P1.client.tool.plug.document;

/** what a ConstraintDocument accepts: a number, with or without decimals, of at most maxLength characters and maxValue */
public class DefaultNumberConstraint
{
	private final boolean decimalAllowed;
	private final int maxLength;
	private final double maxValue;

	public DefaultNumberConstraint(boolean decimalAllowed, int maxLength, double maxValue)
	{
		this.decimalAllowed = decimalAllowed;
		this.maxLength = maxLength;
		this.maxValue = maxValue;
	}

	/** whether the whole text may stand in the field (an empty text may) */
	public boolean accept(String text)
	{
		if (text.length() == 0)
			return true;
		if (text.length() > maxLength || !text.matches(decimalAllowed ? "\\d+(\\.\\d*)?" : "\\d+"))
			return false;
		return Double.parseDouble(text) <= maxValue;
	}
}
