/*
 * Handles the history URL button: it disables the button on click, then runs the panel's URL query
 * on a new DwQueryUrlThread, which re-enables the button when it finishes.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DwQueryUrlActionListener implements ActionListener
{
  DwQueryUrlActionListener(Default_DWPanel paramDefault_DWPanel)
  {
    panel = paramDefault_DWPanel;
  }
  
  @Override
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    panel.openURLHistroyButton.setEnabled(false);
    new DwQueryUrlThread(this).start();
  }
  
  final Default_DWPanel panel;
}
