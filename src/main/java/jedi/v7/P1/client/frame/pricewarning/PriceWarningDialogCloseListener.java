/*
 * Responds to a close request on the price-warning dialog's window by hiding the dialog with
 * setVisible(false).
 */
package jedi.v7.P1.client.frame.pricewarning;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class PriceWarningDialogCloseListener extends WindowAdapter {
  private PriceWarningDialog parent;
  PriceWarningDialogCloseListener(PriceWarningDialog parent) {
      this.parent = parent;
  }

  public final void windowClosing(WindowEvent e) {
      this.parent.setVisible(false);
  }
}
