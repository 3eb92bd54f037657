/*
 * When clicked, records the position's instrument as a recent trade stamped with the current time
 * and false. It then queues ModifyOpenPositionTask on the event dispatch thread, so the task runs
 * after the recording.
 */
package jedi.v7.P1.client.frame.component.new2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.SwingUtilities;

import jedi.v7.P1.client.util.JEDIUIUtil;

final class RecordTradeListener implements ActionListener {
	final EditPositionPanel panel;

	RecordTradeListener(EditPositionPanel trPanel) {
		this.panel = trPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		JEDIUIUtil.addRecentTradeRecord(this.panel.openPosition.getInstrument(), new Date(), false);
		SwingUtilities.invokeLater(new ModifyOpenPositionTask(this));
	}
}
