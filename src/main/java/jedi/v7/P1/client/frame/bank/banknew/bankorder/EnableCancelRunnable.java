/*
 * Enables the editor's Cancel button again; CancelThread posts it with invokeLater, so this Swing
 * change runs on the event thread.
 */
package jedi.v7.P1.client.frame.bank.banknew.bankorder;

final class EnableCancelRunnable implements Runnable
{
  EnableCancelRunnable(CancelThread thread)
  {
    this.thread = thread;
  }

  public final void run()
  {
    this.thread.listener.editor.cancelButton.setEnabled(true);
  }

  private CancelThread thread;
}
