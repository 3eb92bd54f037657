/*
 * Re-enables the history URL button that DwQueryUrlActionListener disabled, once DwQueryUrlThread
 * has finished, running on the event thread.
 */
package jedi.v7.P1.client.frame.bank.banknew;

final class EnableUrlHistoryTask implements Runnable
{
  EnableUrlHistoryTask(DwQueryUrlThread paramDwQueryUrlThread) {
    thread = paramDwQueryUrlThread; }
  
  private DwQueryUrlThread thread;
  
  @Override
  public final void run() { thread.listener.panel.openURLHistroyButton.setEnabled(true); }
}
