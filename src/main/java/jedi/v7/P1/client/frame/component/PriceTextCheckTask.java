/*
 * Runs after text is inserted into the price editor. It reads the whole document, and when the
 * price has more decimals than the panel allows, it replaces the value with the panel's
 * precalculated open price and commits it. It then refreshes the dependent fields and reports a
 * data change.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.event.DocumentEvent;

/**
 * A <code>Runnable</code> for checking the content of the price panel.
 *
 */
final class PriceTextCheckTask implements Runnable {
	private PriceDocumentListener listener;
	private final DocumentEvent documentEvent;
	  PriceTextCheckTask(PriceDocumentListener listener,DocumentEvent e){
		 this.listener=listener;
		 this.documentEvent=e;
	 	}
	  /**
	   * Formats the current text in the editor and updates the information panel.
	   *
	   * @see PriceDocumentListener
	   *
	   */
		public final void run() {
				//Checks whether the decimal in the digit price exceeds the spcecified digit.
				try {
					String doc = documentEvent.getDocument().getText(0, documentEvent.getDocument().getLength());
					int index = doc.indexOf(".");
					boolean exceeded = false;
					if (index >= 0) {
						// Decimals are counted after the first dot. With digits set to 4, 1.23456
						// has 5 decimals and is replaced, while 1.2345 is left as typed.
						int decimalCount = doc.length() - index - 1;
						if (decimalCount > listener.panel.digits) {
							exceeded = true;
						}
						;
						if (exceeded) {
							try {
								listener.panel.priceSpinner.setValue(listener.panel.precalcOpenPrice());
							}
							catch (Exception er) {
								er.printStackTrace();
							}
							try {
								// commitEdit pushes the editor text into the spinner; if parsing
								// fails, the editor is reset to the spinner's value instead.
								listener.panel.priceSpinner.commitEdit();
							}
							catch (Exception er) {
								listener.panel.textField.getTextField().setValue(listener.panel.priceSpinner.getValue());
							}
							// The caret is moved to the end so that typing continues after the
							// rewritten text.
							listener.panel.textField.getTextField().setCaretPosition(listener.panel.textField.getTextField().
								getText().length());

						}

					}

				}
				catch (Exception ee) {
					ee.printStackTrace();
				}

				listener.panel.refreshOpenPriceField();
				try {
					// Uses the same fallback as PriceRefreshTask: commit the editor text, or reset
					// it to the spinner value if the commit fails.
					listener.panel.refreshStopLimitIFDForeCast();
				}
				catch (Exception ex) {
					try {
						listener.panel.priceSpinner.commitEdit();
					}
					catch (Exception ee2) {
						listener.panel.textField.getTextField().setValue(listener.panel.priceSpinner.getValue());

					}

				}
				listener.panel.refreshReqMargin();
				listener.panel.refreshTypeField();
				// Unlike removals, insertions also call onDataChange, passing the buy button's
				// selection as the side.
				listener.panel.onDataChange(listener.panel.buyButton.isSelected());


	}
}
