/*
 * Document listener on the spinner's text editor that defers its work to the event queue. An
 * insert queues a ValueRangeTextCommitter carrying the event and editor. A removal queues a
 * ValueRangeTextRemover, and attribute changes are ignored.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class ValueRangeTextListener implements DocumentListener
{
	/**
	 * 微调控制器
	 */
	final ValueRangeSpinner spinner;

	/**
	 * 微调控制器输入框
	 */
	private final JSpinner.NumberEditor editor;

	/**
	 * 构造函数
	 */
	ValueRangeTextListener(ValueRangeSpinner spinner, JSpinner.NumberEditor editor)
	{
		super();

		this.spinner = spinner;
		this.editor  = editor;
	}

	/**
	 * changeUpdate
	 */
	public void changedUpdate(DocumentEvent event)
	{
	}

	/**
	 * 当spinner中的文本增加时，提交输入值并刷新微调控制器
	 */
	public void insertUpdate(DocumentEvent event)
	{
		// Swing forbids changing a document during its own notification, so the commit, which may
		// reset the field's value, has to run later.
		SwingUtilities.invokeLater(new ValueRangeTextCommitter(this, event, editor));
	}

	/**
	 * 当spinner中的文本删除时，刷新微调控制器
	 */
	public void removeUpdate(DocumentEvent event)
	{
		SwingUtilities.invokeLater(new ValueRangeTextRemover(this));
	}
}
