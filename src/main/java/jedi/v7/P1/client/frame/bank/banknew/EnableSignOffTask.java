/*
 * Restores the sign-off panel after SignOffThread ends by enabling its components and then the
 * sign-off button, both on the event thread.
 */
package jedi.v7.P1.client.frame.bank.banknew;

final class EnableSignOffTask implements Runnable
{
  EnableSignOffTask(SignOffThread paramSignOffThread) {
    thread = paramSignOffThread; }
  
  private SignOffThread thread;
  
  @Override
  public final void run() { thread.listener.panel.setComponentEnable(true);
    thread.listener.panel.signOffButton.setEnabled(true);
  }
}
