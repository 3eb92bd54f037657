package allone.wrtc.frame.canvas.guides.pen;

import allone.wrtc.frame.canvas.component.ActiveComponent;

/**
 * A pen held by a chart component (e.g. the history line of the main chart): it reads its data and
 * geometry from the component's canvas, computes its points and paints them.
 */
public abstract class GuidePen extends BasePen {

	/** the component that holds the pen. */
	protected ActiveComponent owner;

	public void setOwner(ActiveComponent owner) {
		this.owner = owner;
	}

	public ActiveComponent getOwner() {
		return owner;
	}

	/** the data (or the view over it) changed: compute the points again. */
	public void refreshData() {
	}

	/** the canvas moved or resized. */
	public void updatePosition() {
		refresh();
	}

	/** the pen is no longer used. */
	public void dispose() {
	}

	public void updateClientColor() {
	}
}
