/*
 * The edit-position panel's commit button records the position's instrument as recently traded. It
 * then queues the validation task, which reaches the panel through this listener's field.
 */
package jedi.v7.P1.client.frame.component.new1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.SwingUtilities;

import jedi.v7.P1.client.util.JEDIUIUtil;

/*UI线程*/
final class CommitButtonListener implements ActionListener {
    final EditPositionPanel panel;

    CommitButtonListener(EditPositionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // 添加交易品种记录
        JEDIUIUtil.addRecentTradeRecord(panel.openPosition.getInstrument(), new Date(), false);

        // Queued on the event thread, so validation starts only after the current click has been
        // handled.
        SwingUtilities.invokeLater(new ValidateEditTask(this));
    }
}
