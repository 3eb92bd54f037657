/*
 * Binds the G key, with no modifiers, to flipping the canvas's gridding drawing state between on
 * and off.
 */
package unnamed;

import allone.wrtc.frame.canvas.CanvasAreaContainer;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * Fire gridding draw switching
 *
 */
public final class GriddingToggleAction implements KeyBinding {

	private CanvasAreaContainer canvas;
	
    public GriddingToggleAction(CanvasAreaContainer canvas) {
		this.canvas = canvas;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Key presses that arrive before the canvas reports it is initialised are ignored, so its
		// state is left unchanged.
		if(canvas.isInited()) {
			if(canvas.isDrawGridding()) {
				canvas.changeDrawGriddingState(false);
			} else {
				canvas.changeDrawGriddingState(true);
			}
		}
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_G, 0);
	}

	@Override
	public final int getKeyCode() {
		return 2;
	}

}
