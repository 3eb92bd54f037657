/*
 * Queues a BiggerButtonSelectedTask on the Swing event thread for every change event from the
 * panel's bigger button, and leaves the selection check to that task.
 */
package jedi.v7.P1.client.frame.pricewarning;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class BiggerButtonChangeListener implements ChangeListener {
  final PriceWarningCfgPanel panel;
  BiggerButtonChangeListener(PriceWarningCfgPanel panel) {
      this.panel = panel;
  }

  public final void stateChanged(ChangeEvent e) {
      SwingUtilities.invokeLater(new BiggerButtonSelectedTask(this));
  }
}
