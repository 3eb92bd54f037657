/*
 * Copies each enabled-state change onto the toggle button's selected flag, so the button appears
 * pressed exactly while the enabled state is true.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.component.ToolBarToggleButton;

import unnamed.EnabledListener;

/**
 * 监听状态改变，并同步ToolBarToggleButton的选定状态
 */
final class ToggleButtonStateListener implements EnabledListener {

	private ToolContext context;

	private final ToolBarToggleButton toggleButton;

	ToggleButtonStateListener(ToolContext toolContext, ToolBarToggleButton toggle) {
		this.toggleButton = toggle;
	}

	public final void enabledChanged(boolean selected) {
		this.toggleButton.setSelected(selected);
	}
}
