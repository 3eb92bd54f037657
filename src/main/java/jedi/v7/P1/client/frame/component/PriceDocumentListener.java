package jedi.v7.P1.client.frame.component;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A listener for the document of editor of the price spinner.This listener
 * is used to format the content of the price editor to comply with the digit.
 *
 */
final class PriceDocumentListener implements DocumentListener {
	/** The enclosing panel*/
	final OpenOrderCommandPanel panel;

	/**
	 * Constructs a new PriceDocumentListener.
	 */
	PriceDocumentListener(OpenOrderCommandPanel panel) {
		super();
		this.panel=panel;
	}

	/**
	 * Attribute changes are ignored.
	 */
	public final void changedUpdate(DocumentEvent e) {
	}

	/**
	 * Formats the current text in the editor and updates the information panel.
	 *
	 * @see PriceTextCheckTask
	 */
	public final void insertUpdate(DocumentEvent e) {

		SwingUtilities.invokeLater(new PriceTextCheckTask(this,e));
	}

	/**
	 * Updates the information panel.
	 */
	public final void removeUpdate(DocumentEvent e) {

		SwingUtilities.invokeLater(new PriceRefreshTask(this));
	}

}
