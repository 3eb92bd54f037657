/*
 * Action listener that copies the color currently in the button's jcc chooser onto that same
 * ColorButton through setColor.
 */
package allone.wrtc.frame.canvas.analyzeshape;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColorChooserListener implements ActionListener {

	private ColorButton lc;

	ColorChooserListener(ColorButton lc) {
		this.lc = lc;

	}

	public final void actionPerformed(ActionEvent e) {
		lc.setColor(lc.jcc.getColor());

		
	}

}
