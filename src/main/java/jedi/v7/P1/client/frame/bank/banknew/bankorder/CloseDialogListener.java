/*
 * Closes the window that holds the panel's close button. When the panel has no parent component,
 * it first reopens the common bank dialog for the current bank server, passing 3.
 */
package jedi.v7.P1.client.frame.bank.banknew.bankorder;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import unnamed.BankDialogLauncher;
import unnamed.BankServerManager;

final class CloseDialogListener implements ActionListener
{
  CloseDialogListener(BankOrderTablePanel panel)
  {
    this.panel = panel;
  }

  public final void actionPerformed(ActionEvent event)
  {
    if (this.panel.parentComp == null) {
      BankDialogLauncher.showCommDWDialog(BankServerManager.getInstance().getServer(), 3);
    }
    // The window is looked up from the close button, so that button must already sit inside a
    // window.
    Window w = SwingUtilities.getWindowAncestor(this.panel.closeButton);
    w.dispose();
  }

  private BankOrderTablePanel panel;
}
