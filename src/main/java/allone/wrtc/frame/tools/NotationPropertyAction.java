/*
 * Runs the text edit step for the menu's component when that component is an analysis shape, then
 * repaints the chart area of the menu factory; any other component does nothing.
 */
package allone.wrtc.frame.tools;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.analyzeshape.TextEditPanel;
import allone.wrtc.frame.canvas.component.ActiveComponent;

/** "Notation" of a selected drawing: edits its text. */
final class NotationPropertyAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final MenuFactory factory;

	private final ActiveComponent component;

	NotationPropertyAction(MenuFactory factory, ActiveComponent component) {
		this.factory = factory;
		this.component = component;
	}

	public void actionPerformed(ActionEvent e) {
		if (component instanceof AnalyzeShape) {
			// Unlike the properties action, this calls a static doWork that takes the shape
			// directly, with no panel instance.
			TextEditPanel.doWork((AnalyzeShape) component);
			// The repaint follows the edit, so the new text is drawn.
			factory.canvasArea.repaint();
		}
	}
}
