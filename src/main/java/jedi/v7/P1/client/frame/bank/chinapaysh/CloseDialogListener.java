/*
 * Action listener that, when its event fires, finds the window holding the given
 * Chinapaysh_RescindE view and disposes it.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class CloseDialogListener implements ActionListener
{
  private Chinapaysh_RescindE view;
  
  CloseDialogListener(Chinapaysh_RescindE view)
  {
    this.view = view;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    // The view must be shown inside a window, because getWindowAncestor returns null otherwise.
    Window window = SwingUtilities.getWindowAncestor(this.view);
    window.dispose();
  }
}
