/*
 * Binds the Right arrow key to subtracting 10 from the canvas's his data units, acting only when
 * the canvas is initialised and crossing drawing is on.
 */
package unnamed;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.comm.DataUnitsRange;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * Move cross line to right!
 *
 */
public final class ShiftRightAction implements KeyBinding {

	private CanvasAreaContainer canvas;
	
    private ShiftRightAction(CanvasAreaContainer canvas) {
		this.canvas = canvas;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if(canvas.isInited()) {
			if(!canvas.isDrawCrossing())
				return;
			DataUnitsRange range = canvas.getCanvasArea().getDataUnitsRange();
			// Example: 50 becomes 40; no bound is checked at this step, so 5 is passed on as -5.
			canvas.adjustHisDataUnits(range.getHisDataUnits() - 10);
		}
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
	}

	@Override
	public final int getKeyCode() {
		return 2;
	}

}
