package jedi.v7.P1.client.frame.component;

import javax.swing.event.DocumentEvent;
import javax.swing.text.JTextComponent;

import jedi.v7.P1.client.config.ClientColor;

/**
 * @ClassName: TextRemoveTask
 * @Description: 文本删除监听任务 (the insert side is TextUpdateTask)
 */
final class TextRemoveTask implements Runnable {

	private SpinnerDocumentListener listener;

	final private DocumentEvent e;

	TextRemoveTask(SpinnerDocumentListener listener, DocumentEvent e) {
		this.listener = listener;
		this.e = e;
	}

	@Override
	public final void run() {
		JTextComponent editor = (JTextComponent) listener.spinner.box.getEditor().getEditorComponent();
		try {
			String cur = e.getDocument().getText(0, e.getDocument().getLength());
			if (listener.spinner.isVaidValue(cur)) {
				editor.setBackground(ClientColor.Color_InputValid);
				listener.spinner.setCurrentValue(Float.parseFloat(cur), false);
				return;
			}
		} catch (Exception ex) {
			// not a number (an empty text): marked, as TextUpdateTask does, with no value to tell
			editor.setBackground(ClientColor.Color_InputError);
			return;
		}
		editor.setBackground(ClientColor.Color_InputError);
		if (listener.spinner.setValueFlag)
			return;
		listener.spinner.notifyChangeListener();
	}
}
