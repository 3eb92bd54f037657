/*
 * Validates the spinner editor's text after an insertion: valid text turns the editor the valid
 * color and becomes the current value, while invalid text turns it the error color and, unless
 * setValueFlag is set, notifies the change listeners.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.event.DocumentEvent;
import javax.swing.text.JTextComponent;

import jedi.v7.P1.client.config.ClientColor;

/**
 * @ClassName: TextUpdateTask 
 * @Description: 文本更新监听任务
 */
final class TextUpdateTask implements Runnable {

	private SpinnerDocumentListener listener;

	final private DocumentEvent e;

	TextUpdateTask(SpinnerDocumentListener listener, DocumentEvent e) {
		this.listener = listener;
		this.e = e;
	}

	@Override
	public final void run() {
		try {
			// Reads the whole text as it stands when the task runs, not just the inserted piece.
			String cur = e.getDocument().getText(0, e.getDocument().getLength());
			try {
				if (listener.spinner.isVaidValue(cur)) {
					((JTextComponent) listener.spinner.box.getEditor().getEditorComponent())
							.setBackground(ClientColor.Color_InputValid);
					// If parsing throws even though isVaidValue accepted the text, the inner catch
					// below still marks the input as an error.
					listener.spinner.setCurrentValue(Float.parseFloat(cur),false);// 重设为有效值
				} else {
					((JTextComponent) listener.spinner.box.getEditor().getEditorComponent())
							.setBackground(ClientColor.Color_InputError);
					if (listener.spinner.setValueFlag)
						return;
					listener.spinner.notifyChangeListener();
				}
			} catch (Exception e) {
				((JTextComponent) listener.spinner.box.getEditor().getEditorComponent())
						.setBackground(ClientColor.Color_InputError);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
