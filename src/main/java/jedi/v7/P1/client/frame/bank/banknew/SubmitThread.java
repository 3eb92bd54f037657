/*
 * Runs onSubmitAction off the event thread. The finally block posts EnableSubmitTask, so the form
 * is usable again even if submission throws.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import javax.swing.SwingUtilities;

final class SubmitThread extends Thread
{
  SubmitThread(SubmitActionListener paramSubmitActionListener)
  {
    listener = paramSubmitActionListener;
  }
  
  @Override
  public final void run()
  {
    try
    {
      listener.panel.onSubmitAction();
    }
    finally
    {
      SwingUtilities.invokeLater(new EnableSubmitTask(this));
    }
  }
  
  final SubmitActionListener listener;
}
