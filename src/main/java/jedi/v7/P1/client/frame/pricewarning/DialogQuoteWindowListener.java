/*
 * Calls JEDIUIUtil.requireQuotes on each of the seven window events it overrides: opened, closing,
 * closed, activated, deactivated, iconified and deiconified. Quote requests therefore follow every
 * change in the dialog's window state.
 */
package jedi.v7.P1.client.frame.pricewarning;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import jedi.v7.P1.client.util.JEDIUIUtil;

final class DialogQuoteWindowListener extends WindowAdapter {
  private PriceWarningDialog dialog;
  /**
   * The dialog argument is not stored, so the dialog field stays null and each handler relies only
   * on the static call.
   */
  DialogQuoteWindowListener(PriceWarningDialog dialog) {
  }

  public final void windowClosed(WindowEvent e) {
        JEDIUIUtil.requireQuotes();
  }

  public final void windowClosing(WindowEvent e) {
        JEDIUIUtil.requireQuotes();
  }

  public final void windowActivated(WindowEvent e) {
        JEDIUIUtil.requireQuotes();
  }

  public final void windowDeactivated(WindowEvent e) {
        JEDIUIUtil.requireQuotes();
  }

  public final void windowDeiconified(WindowEvent e) {
        JEDIUIUtil.requireQuotes();
  }

  public final void windowIconified(WindowEvent e) {
        JEDIUIUtil.requireQuotes();
  }

  public final void windowOpened(WindowEvent e) {
        JEDIUIUtil.requireQuotes();
  }
}
