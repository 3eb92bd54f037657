/*
 * Runs the panel's URL query off the Swing event thread. The finally block queues
 * EnableUrlHistoryTask on the event thread, so the button comes back even if the query throws.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import javax.swing.SwingUtilities;

final class DwQueryUrlThread extends Thread
{
  DwQueryUrlThread(DwQueryUrlActionListener paramDwQueryUrlActionListener)
  {
    listener = paramDwQueryUrlActionListener;
  }
  
  @Override
  public final void run()
  {
    try
    {
      listener.panel.onQueryURLActionPerformed();
    }
    finally
    {
      SwingUtilities.invokeLater(new EnableUrlHistoryTask(this));
    }
  }
  
  final DwQueryUrlActionListener listener;
}
