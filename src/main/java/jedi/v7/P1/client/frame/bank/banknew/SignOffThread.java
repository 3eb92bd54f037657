/*
 * Runs doSignOffAction away from the event thread and, in finally, posts EnableSignOffTask so the
 * panel is re-enabled even after an exception.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import javax.swing.SwingUtilities;

final class SignOffThread extends Thread
{
  SignOffThread(SignOffActionListener paramSignOffActionListener)
  {
    listener = paramSignOffActionListener;
  }
  
  @Override
  public final void run()
  {
    try
    {
      listener.panel.doSignOffAction();
    }
    finally
    {
      SwingUtilities.invokeLater(new EnableSignOffTask(this));
    }
  }
  
  final SignOffActionListener listener;
}
