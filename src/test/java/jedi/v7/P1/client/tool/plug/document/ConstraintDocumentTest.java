package jedi.v7.P1.client.tool.plug.document;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.text.BadLocationException;

import org.junit.jupiter.api.Test;

class ConstraintDocumentTest
{
	/**
	 * Each input is a separate insert at the end, as typing would be. A refused insert leaves the
	 * text unchanged.
	 */
	private static String type(ConstraintDocument doc, String... inputs) throws BadLocationException
	{
		for (String s : inputs)
			doc.insertString(doc.getLength(), s, null);
		return doc.getText(0, doc.getLength());
	}

	@Test
	void wholeNumbersOnlyWhenDecimalsAreNotAllowed() throws BadLocationException
	{
		// The second argument is the maximum length. With decimals off, "." and "x" are dropped.
		assertEquals("12", type(new ConstraintDocument(new DefaultNumberConstraint(false, 10, Integer.MAX_VALUE)), "1", ".", "x", "2"));
	}

	@Test
	void decimalsWhenAllowed() throws BadLocationException
	{
		// The second "." is refused because a decimal point is already present.
		assertEquals("1.5", type(new ConstraintDocument(new DefaultNumberConstraint(true, 10, 100)), "1", ".", "5", "."));
	}

	@Test
	void rejectsAValueAboveTheMaximum() throws BadLocationException
	{
		// "101" is above 100, so the last "1" is refused.
		assertEquals("10", type(new ConstraintDocument(new DefaultNumberConstraint(false, 10, 100)), "1", "0", "1"));
	}

	@Test
	void rejectsTextLongerThanTheMaximumLength() throws BadLocationException
	{
		assertEquals("123", type(new ConstraintDocument(new DefaultNumberConstraint(false, 3, Integer.MAX_VALUE)), "123", "4"));
	}
}
