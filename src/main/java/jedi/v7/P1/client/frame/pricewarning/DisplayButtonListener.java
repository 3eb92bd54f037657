/*
 * On each click of the display button, defers showing or hiding the configuration panel to the
 * event queue, where the button's selection is read.
 */
package jedi.v7.P1.client.frame.pricewarning;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class DisplayButtonListener implements ActionListener {
  /**
   * Package-visible so the queued task can reach the panel and its buttons.
   */
  final PriceWarningPanel panel;

  DisplayButtonListener(PriceWarningPanel panel) {
      this.panel = panel;
  }

  public final void actionPerformed(ActionEvent e) {
      SwingUtilities.invokeLater(new CfgPanelToggleTask(this));
  }
}
