/*
 * Listener that copies each reported draw-cross state straight onto the selected flag of the
 * toolbar toggle button it was built with.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.component.ToolBarToggleButton;

import unnamed.DrawCrossListener;

final class CrossStateListener implements DrawCrossListener {

	private ToolContext context;

	private final ToolBarToggleButton toggleButton;

	CrossStateListener(ToolContext toolContext, ToolBarToggleButton toggle) {
		this.toggleButton = toggle;
	}

	public final void drawCrossStateChanged(boolean selected) {
		this.toggleButton.setSelected(selected);
	}
}
