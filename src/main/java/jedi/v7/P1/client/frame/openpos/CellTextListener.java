/*
 * Re-runs the trailing-stop check on every insert, remove or attribute change in the editor's
 * field, colouring the field red through StopMoveDocumentListener.markField when the value is
 * invalid.
 */
package jedi.v7.P1.client.frame.openpos;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * 追踪止损单元格输入检查：不合法时以错误颜色显示
 */
final class CellTextListener implements DocumentListener {

	CellTextListener(TradeTableCellEditor editor) {
		this.editor = editor;
	}

	private void check() {
		// No check is made until the editor holds a position, because the rule needs that
		// position's instrument.
		if (editor.openPosition != null) {
			StopMoveDocumentListener.markField(editor.field, editor.openPosition);
		}
	}

	@Override
	public final void insertUpdate(DocumentEvent e) {
		check();
	}

	@Override
	public final void removeUpdate(DocumentEvent e) {
		check();
	}

	@Override
	public final void changedUpdate(DocumentEvent e) {
		check();
	}

	private TradeTableCellEditor editor;
}
