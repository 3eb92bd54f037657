/*
 * Reuses the position table's trailing-stop delete listener for the trade table, passing the trade
 * and its input field through.
 */
package jedi.v7.P1.client.frame.trade1;

import javax.swing.JTextField;

import jedi.v7.P1.client.frame.openpos.StopMoveDeleteListener;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

/**
 * 删除追踪止损(同持仓表)
 */
final class DeleteListener extends StopMoveDeleteListener {

	DeleteListener(TradeTable table, TTrade4CFD trade, JTextField field) {
		super(table, trade, field);
	}
}
