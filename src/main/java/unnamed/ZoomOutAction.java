/*
 * Binds the Down arrow key to lowering the canvas's X zoom by one step once the canvas is
 * initialised.
 */
package unnamed;

import allone.wrtc.frame.canvas.CanvasAreaContainer;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * Zoom out canvas
 *
 */
public final class ZoomOutAction implements KeyBinding {

	private CanvasAreaContainer canvas;
	
    public ZoomOutAction(CanvasAreaContainer canvas) {
		this.canvas = canvas;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		if(canvas.isInited()) {
			// No lower bound is checked here; for example, zoom 1 is passed to adjustZoomX as 0,
			// and 0 as -1.
			canvas.adjustZoomX(canvas.getZoomX() - 1);
		}
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
	}

	@Override
	public final int getKeyCode() {
		return 2;
	}

}
