/*
 * Responds to every item event from the instrument selector, both selection and deselection, by
 * queuing an InstrumentChangeTask on the Swing event thread.
 */
package jedi.v7.P1.client.frame.pricewarning;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.SwingUtilities;

final class InstrumentChangeListener implements ItemListener {
  final PriceWarningCfgPanel panel;

  InstrumentChangeListener(PriceWarningCfgPanel panel) {
      this.panel = panel;
  }

  public final void itemStateChanged(ItemEvent e) {
    SwingUtilities.invokeLater(new InstrumentChangeTask(this));
  }
}
