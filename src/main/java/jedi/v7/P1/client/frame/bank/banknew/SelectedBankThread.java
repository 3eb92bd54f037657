/*
 * Runs onSelectedBankAction off the event thread. Its finally block always posts
 * EnableOkButtonTask, so the OK button is re-enabled even when the action throws.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import javax.swing.SwingUtilities;

final class SelectedBankThread extends Thread
{
  SelectedBankThread(OkButtonActionListener paramOkButtonActionListener)
  {
    listener = paramOkButtonActionListener;
  }
  
  @Override
  public final void run()
  {
    try
    {
      listener.panel.onSelectedBankAction();
    }
    finally
    {
      SwingUtilities.invokeLater(new EnableOkButtonTask(this));
    }
  }
  
  final OkButtonActionListener listener;
}
