/*
 * Submits a trailing stop of 0, which cancels it, by overriding getStopMove, so the value always
 * passes the submit check. The constructor takes field and position in the opposite order to its
 * parent's constructor.
 */
package jedi.v7.P1.client.frame.openpos;

import javax.swing.JTable;
import javax.swing.JTextField;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

/**
 * 删除追踪止损：以0点提交
 */
public class StopMoveDeleteListener extends StopMoveSubmitListener {

	public StopMoveDeleteListener(JTable table, TTrade4CFD openPosition, JTextField field) {
		super(table, field, openPosition);
	}

	@Override
	protected int getStopMove() {
		return 0;
	}
}
