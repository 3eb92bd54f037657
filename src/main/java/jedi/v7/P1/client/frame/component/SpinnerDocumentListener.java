/*
 * Watches the editor document of a ComboBoxSpinner and queues each insertion or removal as a task
 * on the Swing event thread; changes to attributes alone are ignored.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * @ClassName: SpinnerDocumentListener
 * @Description: spinner document 监听器，用于文本输入监听
 */
final class SpinnerDocumentListener implements DocumentListener {

	final ComboBoxSpinner spinner;

	SpinnerDocumentListener(ComboBoxSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public final void changedUpdate(DocumentEvent arg0) {
		// nothing to do
	}

	@Override
	public final void insertUpdate(DocumentEvent e) {
		// The task is deferred because a document cannot be changed inside its own notification,
		// and the task may reset the value.
		SwingUtilities.invokeLater(new TextUpdateTask(this, e));
	}

	@Override
	public final void removeUpdate(DocumentEvent e) {
		SwingUtilities.invokeLater(new TextRemoveTask(this, e));
	}
}
