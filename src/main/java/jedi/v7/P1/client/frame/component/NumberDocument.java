package jedi.v7.P1.client.frame.component;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * text field document that only takes numbers. type 1: an integer (no leading zero), 2 and 4: a decimal with at most
 * "digits" fraction digits (any number when not given), 3: a string of digits (codes, PINs). maxLength caps the text.
 */
public class NumberDocument extends PlainDocument
{
	private static final long serialVersionUID = -5183216372610540937L;

	private static final int TYPE_INTEGER = 1;
	private static final int TYPE_DECIMAL = 2;
	private static final int TYPE_DIGITS = 3;

	private final int type;
	private final int maxLength;
	private final int digits;

	public NumberDocument(int type, int maxLength)
	{
		this(type, maxLength, -1);
	}

	public NumberDocument(int type, int maxLength, int digits)
	{
		super();
		this.type = type;
		this.maxLength = maxLength;
		this.digits = digits;
	}

	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
	{
		if (str == null || str.length() == 0)
			return;
		String text = getText(0, getLength());
		String result = text.substring(0, offs) + str + text.substring(offs);
		if (isAccepted(result))
			super.insertString(offs, str, a);
	}

	/** whether the whole text is a valid (possibly unfinished) entry */
	boolean isAccepted(String text)
	{
		if (text.length() > maxLength)
			return false;
		if (type == TYPE_DIGITS)
			return text.matches("\\d*");
		if (type == TYPE_INTEGER)
			return text.matches("0|[1-9]\\d*");
		int dot = text.indexOf('.');
		if (dot < 0)
			return text.matches("\\d*");
		if (digits == 0 || dot == 0)
			return false;
		String fraction = text.substring(dot + 1);
		return text.substring(0, dot).matches("\\d+") && fraction.matches("\\d*") && (digits < 0 || fraction.length() <= digits);
	}
}
