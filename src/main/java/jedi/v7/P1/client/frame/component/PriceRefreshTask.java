/*
 * Runs after text is removed from the price editor and refreshes the open price, stop-limit
 * forecast, required margin and type fields.
 */
package jedi.v7.P1.client.frame.component;

/**
 * A <code>Runnable</code> for refreshing the price panel.
 *
 */
final class PriceRefreshTask implements Runnable {
	private PriceDocumentListener listener;
	PriceRefreshTask(PriceDocumentListener listener){
		this.listener=listener;
	}
	public final void run() {
		listener.panel.refreshOpenPriceField();
		try {
			listener.panel.refreshStopLimitIFDForeCast();
		}catch(Exception ex) {
			// If the forecast refresh throws, the editor text is committed to the spinner; if that
			// also fails, the editor is reset to the spinner's current value.
			try {
				listener.panel.priceSpinner.commitEdit();
			}catch(Exception ee2) {
				listener.panel.textField.getTextField().setValue(listener.panel.priceSpinner.getValue());

			}

		}
		listener.panel.refreshReqMargin();
		listener.panel.refreshTypeField();

	}
}
