package jedi.v7.P1.client.frame.component;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.text.BadLocationException;

import org.junit.jupiter.api.Test;

class NumberDocumentTest
{
	/**
	 * Each piece goes in at the end, as typing does. A refused piece leaves the text unchanged.
	 */
	private static String type(NumberDocument doc, String... inputs) throws BadLocationException
	{
		for (String s : inputs)
			doc.insertString(doc.getLength(), s, null);
		return doc.getText(0, doc.getLength());
	}

	@Test
	void digitsTypeRejectsNonDigits() throws BadLocationException
	{
		assertEquals("0123", type(new NumberDocument(3, 6), "01", "a", "2", ".", "3"));
	}

	@Test
	void decimalTypeLimitsTheFractionDigits() throws BadLocationException
	{
		// The third digit of the fraction and a second dot are dropped.
		assertEquals("12.34", type(new NumberDocument(2, 14, 2), "1", "2", ".", "3", "4", "5", "."));
	}

	@Test
	void decimalTypeWithoutDigitsTakesAnyFraction() throws BadLocationException
	{
		assertEquals("0.12345", type(new NumberDocument(2, 20), "0", ".", "12345"));
	}

	@Test
	void integerTypeRejectsADotAndALeadingZero() throws BadLocationException
	{
		// After a lone leading "0" no digit is taken. A "0" after "1" is.
		assertEquals("0", type(new NumberDocument(1, 100), "0", "5", "."));
		assertEquals("105", type(new NumberDocument(1, 100), "1", "0", ".", "5"));
	}

	@Test
	void textStopsAtTheMaximumLength() throws BadLocationException
	{
		// The "7" would pass the maximum length of 6 and is dropped.
		assertEquals("123456", type(new NumberDocument(3, 6), "12345", "6", "7"));
	}
}
