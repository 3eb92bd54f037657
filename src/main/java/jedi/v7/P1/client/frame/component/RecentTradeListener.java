package jedi.v7.P1.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.SwingUtilities;

import jedi.v7.P1.client.util.JEDIUIUtil;

/**
 * Commit of the edit-position panel: records the instrument as recently traded, then submits the change.
 *
 * @see EditPositionSubmitTask
 */
final class RecentTradeListener implements ActionListener {
	final EditPositionPanel editPanel;

	RecentTradeListener(EditPositionPanel editPanel) {
		this.editPanel = editPanel;
	}

	public final void actionPerformed(ActionEvent event) {
		JEDIUIUtil.addRecentTradeRecord(editPanel.openPosition.getInstrument(), new Date(), false);
		SwingUtilities.invokeLater(new EditPositionSubmitTask(this));
	}
}
