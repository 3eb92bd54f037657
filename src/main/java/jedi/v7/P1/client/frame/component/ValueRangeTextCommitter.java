/*
 * Deferred task run after text is inserted in a value range spinner's editor. It asks the spinner
 * whether the value is valid, commits the typed text according to the result, and moves the caret
 * to the end. It then refreshes the spinner and fires a data update, even when an exception
 * occurs.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.JSpinner;
import javax.swing.event.DocumentEvent;

final class ValueRangeTextCommitter implements Runnable
{
	/**
	 * 微调监听器
	 */
	private ValueRangeTextListener listener;
	
	/**
	 * 文本框的文本变化事件
	 */
	private final DocumentEvent event;
	
	/**
	 * 输入框
	 */
	private final JSpinner.NumberEditor editor;

	/**
	 * 构造函数
	 */
	ValueRangeTextCommitter(ValueRangeTextListener listener, DocumentEvent event, JSpinner.NumberEditor editor)
	{
		super();

		this.listener = listener;
		this.event    = event;
		this.editor   = editor;
	}

	/**
	 * 根据输入的文本提交spinner的值，并刷新微调控制器
	 */
	public void run()
	{
		try
		{
			int result = listener.spinner.isValueValid();

			// With result 0, the text is committed only once it has at least getFraction() digits
			// after the point. With 2 fraction digits, 1.2 waits and 1.25 commits. Text with no
			// point is never committed here.
			if (result == 0)
			{
				// 小数位数足够时才提交输入的值
				boolean updateSpinner = false;

				String text = event.getDocument().getText(0, event.getDocument().getLength());
				int fraction = text.indexOf(".");

				if (fraction >= 0)
				{
					updateSpinner = (text.length() - fraction - 1 >= listener.spinner.getFraction());
				}

				if (updateSpinner)
				{
					// 提交输入的值
					try
					{
						listener.spinner.spinner.commitEdit();
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
			}
			else if (result == -1)
			{
				// 提交输入的值，失败则恢复为spinner当前的值
				try
				{
					listener.spinner.spinner.commitEdit();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					editor.getTextField().setValue(listener.spinner.spinner.getValue());
				}
			}

			// 将光标移到文本末尾
			editor.getTextField().setCaretPosition(editor.getTextField().getText().length());
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			// 刷新微调控制器的价格值
			listener.spinner.refreshValueSpinner(false);
			listener.spinner.fireDataUpdate();
		}
	}
}
