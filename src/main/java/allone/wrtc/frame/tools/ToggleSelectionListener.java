/*
 * Forwards the selected value from each toggle event directly to the toolbar toggle button this
 * listener was constructed with.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.component.ToolBarToggleButton;

import unnamed.ToggleListener;

final class ToggleSelectionListener implements ToggleListener {

	private ToolContext context;

	private final ToolBarToggleButton toggleButton;

	ToggleSelectionListener(ToolContext toolContext, ToolBarToggleButton toggle) {
		this.toggleButton = toggle;
	}

	@Override
	public final void toggleChanged(boolean selected) {
		toggleButton.setSelected(selected);
	}
}
