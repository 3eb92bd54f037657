/*
 * Runs on the Swing event thread after a sign attempt and re-enables the sign-up button and the
 * panel's inputs.
 */
package jedi.v7.P1.client.frame.bank.banknew.ccb;

final class EnableButtonsTask
  implements Runnable
{
  private SignUpThread thread;

  EnableButtonsTask(SignUpThread thread)
  {
    this.thread = thread;
  }

  @Override
  public final void run() {
    this.thread.listener.panel.signUpButton.setEnabled(true);

    this.thread.listener.panel.setComponentEnable(true);
  }
}
