package allone.wrtc.frame.tools;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

import allone.wrtc.frame.canvas.CanvasAreaContainer;

/**
 * Switches the chart's nail (the view stays put when bars come) on or off: as the toggle button or check item that fired says,
 * or the other way round when the action came from elsewhere (a key).
 */
final class ChangeNailTask implements Runnable {

	private final ActionFactory$ChangeNailAction action;

	private final ActionEvent event;

	ChangeNailTask(ActionFactory$ChangeNailAction action, ActionEvent event) {
		this.action = action;
		this.event = event;
	}

	public void run() {
		CanvasAreaContainer container = action.factory.canvasContainer;
		boolean on = event != null && event.getSource() instanceof AbstractButton
				? ((AbstractButton) event.getSource()).isSelected()
				: !container.isNail();
		container.changeNailState(on);
	}
}
