/*
 * Opens the settings dialog for the menu's component when that component is a guide handler,
 * placed over the chart area of the menu factory; any other component does nothing.
 */
package allone.wrtc.frame.tools;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;

import allone.wrtc.frame.canvas.component.ActiveComponent;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesHandler;

/** "Properties" of a selected guide: its settings dialog (lines, colours, parameters). */
final class GuidesPropertyAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final MenuFactory factory;

	private final ActiveComponent component;

	GuidesPropertyAction(MenuFactory factory, ActiveComponent component) {
		this.factory = factory;
		this.component = component;
	}

	public void actionPerformed(ActionEvent e) {
		if (component instanceof GuidesHandler) {
			JDialog dialog = DataLineCfgPanel.createDataLineCfgDialog((GuidesHandler) component);
			// createDataLineCfgDialog can give back null, and in that case no dialog is shown.
			if (dialog != null) {
				// The location is set before setVisible, so the dialog first appears over the
				// chart rather than at its default place.
				dialog.setLocationRelativeTo(factory.canvasArea);
				dialog.setVisible(true);
			}
		}
	}
}
