/*
 * Package-local subclass of the open-position trailing-stop submit listener that adds only a
 * constructor over this package's table.
 */
package jedi.v7.P1.client.frame.trade1;

import javax.swing.JTextField;

import jedi.v7.P1.client.frame.openpos.StopMoveSubmitListener;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

/**
 * 提交追踪止损点数(同持仓表)
 */
final class StopMoveListener extends StopMoveSubmitListener {

	StopMoveListener(TradeTable table, JTextField field, TTrade4CFD trade) {
		super(table, field, trade);
	}
}
