/*
 * Sends a new stop-move gap for the editor's open position to the trade API on its own thread. It
 * then shows a success or failure message over the editor's field, depending on the boolean
 * result.
 */
package jedi.v7.P1.client.frame.openpos;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;

import unnamed.TradeApi;

final class ChangeStopMoveThread extends Thread {

	ChangeStopMoveThread(TradeTableCellEditor tradetablecelleditor, int gap) {
		super();
		editor = tradetablecelleditor;
		stopMoveValue = gap;
	}

	@Override
	public final void run() {
		// The account and the corresponding order ID both come from the editor's current position,
		// so that position must be set before the thread starts.
		boolean flag = TradeApi.updateStopMove(editor.openPosition.getAccount(), editor.openPosition.getCorOrderID(), stopMoveValue);
		if (flag)
			JOptionPane.showMessageDialog(editor.field, Lang.TradeResult_ChangeStopMoveSucceed);
		else
			JOptionPane.showMessageDialog(editor.field, Lang.TradeResult_ChangeStopMoveFailed);
	}

	private TradeTableCellEditor editor;
	private final int stopMoveValue;
}
