/*
 * Scheduled on the event thread after each submit: re-enables the form fields, then closes the
 * dialog.
 */
package jedi.v7.P1.client.frame.bank.simple;

final class ResetRunnable
  implements Runnable
{
  private SubmitThread thread;
  
  ResetRunnable(SubmitThread paramSubmitThread)
  {
    this.thread = paramSubmitThread;
  }
  
  public final void run()
  {
    this.thread.owner.panel.enableComponents(true);
    this.thread.owner.panel.closeDialog();
  }
}
