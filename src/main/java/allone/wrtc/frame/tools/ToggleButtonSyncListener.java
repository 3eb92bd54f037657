/*
 * Mirrors visibility changes onto a toolbar toggle button: a visible state selects the button and
 * a hidden state deselects it.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.component.ToolBarToggleButton;

import unnamed.VisibilityListener;

final class ToggleButtonSyncListener implements VisibilityListener {

	private ToolContext context;

	private final ToolBarToggleButton toggleButton;

	ToggleButtonSyncListener(ToolContext toolContext, ToolBarToggleButton toggle) {
		this.toggleButton = toggle;
	}

	public final void visibilityChanged(boolean selected) {
		this.toggleButton.setSelected(selected);
	}
}
