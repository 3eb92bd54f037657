/*
 * Reuses the position table's trailing-stop cancel listener unchanged for the trade table and its
 * button.
 */
package jedi.v7.P1.client.frame.trade1;

import javax.swing.JButton;

import jedi.v7.P1.client.frame.openpos.StopMoveCancelListener;

/**
 * 关闭追踪止损输入框(同持仓表)
 */
final class CancelListener extends StopMoveCancelListener {

	CancelListener(TradeTable table, JButton button) {
		super(table, button);
	}
}
