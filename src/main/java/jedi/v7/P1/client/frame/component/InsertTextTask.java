package jedi.v7.P1.client.frame.component;

import javax.swing.JSpinner;
import javax.swing.event.DocumentEvent;

/**
 * Text typed into the open price of the edit-order panel: cuts the decimals beyond the instrument's digits,
 * then refreshes the price check, forecasts, margin and type.
 *
 * @see PriceFieldDocumentListener
 */
final class InsertTextTask implements Runnable {
	private PriceFieldDocumentListener listener;
	private final DocumentEvent documentEvent;
	private final int digits;
	private final JSpinner.NumberEditor editor;

	InsertTextTask(PriceFieldDocumentListener listener, DocumentEvent e, int digits, JSpinner.NumberEditor editor) {
		this.listener = listener;
		this.documentEvent = e;
		this.digits = digits;
		this.editor = editor;
	}

	public final void run() {
		EditOrderPanel panel = listener.owner;
		try {
			String doc = documentEvent.getDocument().getText(0, documentEvent.getDocument().getLength());
			int index = doc.indexOf(".");
			if (index >= 0 && doc.length() - index - 1 > digits) {
				try {
					panel.priceSpinner.setValue(panel.precalcOpenPrice());
				} catch (Exception er) {
					er.printStackTrace();
				}
				try {
					panel.priceSpinner.commitEdit();
				} catch (Exception er) {
					editor.getTextField().setValue(panel.priceSpinner.getValue());
				}
				editor.getTextField().setCaretPosition(editor.getTextField().getText().length());
			}
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		new RemoveTextTask(listener, editor).run();
	}
}
