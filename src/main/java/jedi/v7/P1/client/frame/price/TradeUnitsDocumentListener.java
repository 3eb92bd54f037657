/*
 * Recolours the trade-units text field whenever its text changes. Each document event queues this
 * object on the event dispatch thread. There, run refreshes the spinner without dispatching and
 * then marks a decimal point as an input error for integer-only instruments.
 */
package jedi.v7.P1.client.frame.price;

import javax.swing.JSpinner.NumberEditor;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import jedi.v7.P1.client.config.ClientColor;

/**
 * 交易量输入框的文字变化：按输入是否合法设定输入框颜色(整数交易量的产品不接受小数)。
 */
final class TradeUnitsDocumentListener implements DocumentListener, Runnable {
	private PricePairsBottomPanel panel;
	private final boolean integer;
	private final NumberEditor editor;

	TradeUnitsDocumentListener(PricePairsBottomPanel panel, boolean integer, NumberEditor editor) {
		this.panel = panel;
		this.integer = integer;
		this.editor = editor;
	}

	public final void insertUpdate(DocumentEvent e) {
		// Deferred with invokeLater, so run reads the finished text after the edit rather than
		// from inside the document notification.
		SwingUtilities.invokeLater(this);
	}

	public final void removeUpdate(DocumentEvent e) {
		SwingUtilities.invokeLater(this);
	}

	public final void changedUpdate(DocumentEvent e) {
		SwingUtilities.invokeLater(this);
	}

	public final void run() {
		panel.refreshTradeUnitsSpinner(false);
		// Checked after the refresh, so this error colour is the last one set. For example, typing
		// "1.5" for an integer-only instrument leaves the field in the error colour.
		if (integer && editor.getTextField().getText().indexOf('.') >= 0) {
			editor.getTextField().setBackground(ClientColor.Color_InputError);
		}
	}
}
