/*
 * Filters typed or pasted text by building the field's text as it would look after the insertion
 * and passing it to the constraint. Only text the constraint accepts is inserted.
 */
package jedi.v7.P1.client.tool.plug.document;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/** text field document that refuses an insertion that would break its constraint */
public class ConstraintDocument extends PlainDocument
{
	private static final long serialVersionUID = 1306934470526632547L;

	private final DefaultNumberConstraint constraint;

	public ConstraintDocument(DefaultNumberConstraint constraint)
	{
		super();
		this.constraint = constraint;
	}

	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
	{
		if (str == null)
			return;
		String text = getText(0, getLength());
		// For example, inserting "5" at offset 1 into "12" tests "152".
		if (constraint.accept(text.substring(0, offs) + str + text.substring(offs)))
			super.insertString(offs, str, a);
	}
}
