/*
 * Submits a trailing stop. On the event thread it validates the points, closes the dialog and
 * starts a thread; that thread calls TradeApi.updateStopMove for the position's account and order
 * and shows a success or failure message over the table. The value is kept in a field because run
 * reads it later on the other thread.
 */
package jedi.v7.P1.client.frame.openpos;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import unnamed.TradeApi;

/**
 * 提交追踪止损点数(IP_TRADESERV5108)：关闭输入框，在后台发送请求并提示结果
 */
public class StopMoveSubmitListener implements ActionListener, Runnable {

	public StopMoveSubmitListener(JTable table, JTextField field, TTrade4CFD openPosition) {
		this.table = table;
		this.field = field;
		this.openPosition = openPosition;
	}

	/**
	 * 要设置的追踪止损点数，不合法时为-1
	 */
	protected int getStopMove() {
		// Reuses the document listener's rule, so a field shown red is rejected here too;
		// StopMoveDeleteListener overrides this method.
		return StopMoveDocumentListener.getStopMove(field, openPosition);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		stopMove = getStopMove();
		// Invalid input keeps the dialog open and returns focus to the field for correction.
		if (stopMove < 0) {
			field.requestFocus();
			return;
		}
		Window window = SwingUtilities.getWindowAncestor(field);
		if (window != null) {
			window.dispose();
		}
		// The request runs off the event thread so the UI is not blocked; Thread.start ensures run
		// sees stopMove as set above.
		new Thread(this).start();
	}

	@Override
	public void run() {
		boolean flag = TradeApi.updateStopMove(openPosition.getAccount(), openPosition.getCorOrderID(), stopMove);
		if (flag)
			JOptionPane.showMessageDialog(table, Lang.TradeResult_ChangeStopMoveSucceed);
		else
			JOptionPane.showMessageDialog(table, Lang.TradeResult_ChangeStopMoveFailed);
	}

	protected JTable table;
	protected JTextField field;
	protected TTrade4CFD openPosition;
	private int stopMove;
}
