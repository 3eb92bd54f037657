/*
 * Opens the shape properties panel for the menu's component when that component is an analysis
 * shape, then repaints the chart area of the menu factory; any other component kind leaves the
 * action doing nothing.
 */
package allone.wrtc.frame.tools;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.analyzeshape.ShapeProPanel;
import allone.wrtc.frame.canvas.component.ActiveComponent;

/** "Properties" of a selected drawing: its colour and line width. */
final class ChartPropertyAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final MenuFactory factory;

	private final ActiveComponent component;

	ChartPropertyAction(MenuFactory factory, ActiveComponent component) {
		this.factory = factory;
		this.component = component;
	}

	public void actionPerformed(ActionEvent e) {
		// The component is held as the general ActiveComponent type, so this check keeps the cast
		// below from throwing ClassCastException for guides or other components.
		if (component instanceof AnalyzeShape) {
			AnalyzeShape shape = (AnalyzeShape) component;
			new ShapeProPanel(shape).doWork(shape);
			// The repaint comes after doWork returns, so whatever the panel changed on the shape
			// is drawn.
			factory.canvasArea.repaint();
		}
	}
}
