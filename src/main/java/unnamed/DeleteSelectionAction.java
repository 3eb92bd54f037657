/*
 * Binds the Delete key, with no modifiers, to removing the selected analyze shapes, guide lines
 * and guide panels from the canvas.
 */
package unnamed;

import allone.wrtc.frame.canvas.CanvasAreaContainer;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * Delete all selection!
 *
 */
public final class DeleteSelectionAction implements KeyBinding {

	private CanvasAreaContainer canvas;
	
    public DeleteSelectionAction(CanvasAreaContainer canvas) {
		this.canvas = canvas;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The three deletions run one after another, and only once the canvas is initialised;
		// before that the key does nothing.
		if(canvas.isInited()) {
			canvas.delSelectedAnalyzeShape();
			canvas.delSelectedGuidesLine();
			canvas.delSelectedGuidesPanel();
		}
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
	}

	@Override
	public final int getKeyCode() {
		return 2;
	}

}
