/*
 * Shows the configuration panel when the display button is selected and hides it otherwise, run on
 * the event thread after each click.
 */
package jedi.v7.P1.client.frame.pricewarning;

final class CfgPanelToggleTask implements Runnable {
	private DisplayButtonListener listener;
	CfgPanelToggleTask(DisplayButtonListener l) {
      this.listener = l;
	}

	public final void run() {
      this.listener.panel.cfgPanel.setVisible(this.listener.panel.displayButton.isSelected());
	}
}
