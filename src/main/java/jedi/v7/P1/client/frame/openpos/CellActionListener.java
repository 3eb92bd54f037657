/*
 * On Enter in the trailing-stop cell, disables the editor's field and stops editing to commit the
 * value, then queues an EnableFieldRunnable holding this listener through a ListenerHolder to run
 * later on the event thread.
 */
package jedi.v7.P1.client.frame.openpos;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * 追踪止损单元格回车：结束编辑(提交修改)，期间禁用输入框
 */
final class CellActionListener implements ActionListener {

	CellActionListener(TradeTableCellEditor editor) {
		this.editor = editor;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		editor.field.setEnabled(false);
		editor.stopCellEditing();
		SwingUtilities.invokeLater(new EnableFieldRunnable(new ListenerHolder(this)));
	}

	TradeTableCellEditor editor;
}
