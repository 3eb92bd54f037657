/*
 * Clears the aeid check result each time text is inserted into or removed from the field, so an
 * old result never stays beside edited text. Attribute changes are ignored.
 */
package jedi.client.frame.login;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class AeidFieldListener
implements DocumentListener
{
	private RegisterPanel panel;
	
	AeidFieldListener(RegisterPanel p)
	{
		this.panel = p;
	}
	
	@Override
	public final void changedUpdate(DocumentEvent e)
	{}

	@Override
	public final void insertUpdate(DocumentEvent e)
	{
		this.panel.checkAeidResultLabel.setText("");
	}

	@Override
	public final void removeUpdate(DocumentEvent e)
	{
		this.panel.checkAeidResultLabel.setText("");
	}
}
