/*
 * Package-local subclass of the open-position trailing-stop document listener that adds nothing
 * but its constructor.
 */
package jedi.v7.P1.client.frame.trade1;

import javax.swing.JTextField;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

/**
 * 追踪止损点数输入检查(同持仓表)
 */
final class StopMoveDocumentListener extends jedi.v7.P1.client.frame.openpos.StopMoveDocumentListener {

	StopMoveDocumentListener(TradeTable table, JTextField field, TTrade4CFD trade) {
		super(table, field, trade);
	}
}
