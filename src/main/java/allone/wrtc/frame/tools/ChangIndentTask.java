package allone.wrtc.frame.tools;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

import allone.wrtc.frame.canvas.CanvasAreaContainer;

/**
 * Switches the chart's indent (blank bars right of the newest bar) on or off: as the toggle button or check item that fired says,
 * or the other way round when the action came from elsewhere (a key).
 */
final class ChangIndentTask implements Runnable {

	private final ActionFactory$ChangIndentAction action;

	private final ActionEvent event;

	ChangIndentTask(ActionFactory$ChangIndentAction action, ActionEvent event) {
		this.action = action;
		this.event = event;
	}

	public void run() {
		CanvasAreaContainer container = action.factory.canvasContainer;
		boolean on = event != null && event.getSource() instanceof AbstractButton
				? ((AbstractButton) event.getSource()).isSelected()
				: !container.isSetIndent();
		container.changeIndentState(on);
	}
}
