/*
 * Binds the C key, with no modifiers, to flipping the canvas's crossing-line drawing state between
 * on and off.
 */
package unnamed;

import allone.wrtc.frame.canvas.CanvasAreaContainer;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * Open or close cross index line
 *
 */
public final class CrossingToggleAction implements KeyBinding {

	private CanvasAreaContainer canvas;
	
    public CrossingToggleAction(CanvasAreaContainer canvas) {
		this.canvas = canvas;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Key presses that arrive before the canvas reports it is initialised are ignored, so its
		// state is left unchanged.
		if(canvas.isInited()) {
			if(canvas.isDrawCrossing()) {
				canvas.changeDrawCrossState(false);
			} else {
				canvas.changeDrawCrossState(true);
			}
		}
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_C, 0);
	}

	@Override
	public final int getKeyCode() {
		return 2;
	}

}
