/*
 * Calls the config panel's resetPriceField on every kind of document change of the price field.
 * Insertions, removals and attribute changes all take the same path.
 */
package jedi.v7.P1.client.frame.pricewarning;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class PriceFieldDocumentListener implements DocumentListener {
  private PriceWarningCfgPanel panel;
  PriceFieldDocumentListener(PriceWarningCfgPanel panel) {
            this.panel = panel;
  }

  public final void changedUpdate(DocumentEvent e) {
        this.panel.resetPriceField();
  }

  public final void insertUpdate(DocumentEvent e) {
        this.panel.resetPriceField();
  }

  public final void removeUpdate(DocumentEvent e) {
        this.panel.resetPriceField();
  }
}
