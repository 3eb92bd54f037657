/*
 * Restores the deposit/withdraw panel after SubmitThread ends by enabling its components and then
 * the submit button on the event thread.
 */
package jedi.v7.P1.client.frame.bank.banknew;

final class EnableSubmitTask implements Runnable
{
  EnableSubmitTask(SubmitThread paramSubmitThread) {
    thread = paramSubmitThread; }
  
  private SubmitThread thread;
  
  @Override
  public final void run() { thread.listener.panel.setComponentEnable(true);
    thread.listener.panel.submitButton.setEnabled(true);
  }
}
