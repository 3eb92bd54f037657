package jedi.v7.P1.client.frame.component;

import javax.swing.JSpinner;

/**
 * The open price of the edit-order panel changed: refreshes the price check, forecasts, margin, type and the
 * stop/limit base lines.
 *
 * @see PriceFieldDocumentListener
 */
final class RemoveTextTask implements Runnable {
	private PriceFieldDocumentListener listener;
	private final JSpinner.NumberEditor editor;

	RemoveTextTask(PriceFieldDocumentListener listener, JSpinner.NumberEditor editor) {
		this.listener = listener;
		this.editor = editor;
	}

	public final void run() {
		EditOrderPanel panel = listener.owner;
		panel.refreshOpenPriceField();
		try {
			panel.refreshStopLimitIFDForeCast();
		} catch (Exception ex) {
			try {
				panel.priceSpinner.commitEdit();
			} catch (Exception ee2) {
				editor.getTextField().setValue(panel.priceSpinner.getValue());
			}
		}
		panel.refreshReqMargin();
		panel.refreshTypeField();
		panel.onDataChange(panel.order.getBuysell() == 1);
	}
}
