/*
 * Queues a SmallerButtonSelectedTask on the Swing event thread for every change event from the
 * smaller button, and leaves the selection check to that task.
 */
package jedi.v7.P1.client.frame.pricewarning;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SmallerButtonChangeListener implements ChangeListener {
  final PriceWarningCfgPanel panel;
  SmallerButtonChangeListener(PriceWarningCfgPanel panel) {
      this.panel = panel;
  }

  public final void stateChanged(ChangeEvent e) {
      SwingUtilities.invokeLater(new SmallerButtonSelectedTask(this));
  }
}
