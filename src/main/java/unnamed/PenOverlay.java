/*
 * Pen parameter subclass whose overrides do nothing: the look-and-feel, colour, selection and
 * state hooks have empty bodies, and getPoints, getParam, getRange and getLabel return null, so
 * callers must handle null from each.
 */
package unnamed;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

import java.awt.Graphics2D;

public final class PenOverlay extends GuidePenParam {
	
	@Override
	public final void changeLookAndFeel(String clientName) {}

	@Override
	public final int[] getPoints(Graphics2D g2d) {
		return null;
	}

	@Override
	protected final void clearSelection() {}

	@Override
	public final void updateClientColor() {}

	@Override
	protected final void resetState() {}

	@Override
	public final GuidesParam getParam() {
		return null;
	}

	@Override
	public final AxisRange getRange() {
		return null;
	}

	@Override
	public final String getLabel() {
		return null;
	}

}
