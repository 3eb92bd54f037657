/*
 * Watches the text of a price spinner's editor in the edit-order panel. Each insertion becomes an
 * InsertTextTask and each removal a RemoveTextTask, both queued on the event thread.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class PriceFieldDocumentListener implements DocumentListener{
	final EditOrderPanel owner;
	private final int spinnerIndex;
	private final JSpinner.NumberEditor editor ;
	PriceFieldDocumentListener(EditOrderPanel owner,int spinnerIndex,JSpinner.NumberEditor editor){
		this.owner = owner;
		this.spinnerIndex = spinnerIndex;
		this.editor = editor;
	}
	/**
	 * Attribute changes leave the price text as it is, so nothing is done.
	 */
	@Override
	public final void changedUpdate(DocumentEvent e) {
	}

	@Override
	public final void insertUpdate(DocumentEvent e) {
		// Queued because a document cannot be changed from inside its own listener. InsertTextTask
		// receives spinnerIndex as its digit count.
		SwingUtilities.invokeLater(new InsertTextTask(this,e,spinnerIndex,editor));
	}

	@Override
	public final void removeUpdate(DocumentEvent e) {
		SwingUtilities.invokeLater(new RemoveTextTask(this,editor));
	}

}
