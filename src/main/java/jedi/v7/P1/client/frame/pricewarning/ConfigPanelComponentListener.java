/*
 * Keeps the price-warning panel's display toggle button in step with the config panel's
 * visibility. Hiding the panel deselects the button and showing it selects the button.
 */
package jedi.v7.P1.client.frame.pricewarning;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class ConfigPanelComponentListener extends ComponentAdapter {
  private PriceWarningPanel panel;
	ConfigPanelComponentListener(PriceWarningPanel panel) {
      this.panel = panel;
	}

  public final void componentHidden(ComponentEvent e) {
      this.panel.displayButton.setSelected(false);
  }

  public final void componentShown(ComponentEvent e) {
      this.panel.displayButton.setSelected(true);
  }
}
