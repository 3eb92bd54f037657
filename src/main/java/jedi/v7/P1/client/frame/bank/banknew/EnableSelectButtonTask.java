/*
 * Re-enables the sign-off panel's select button after SignOffQueryUrlThread finishes, posted to
 * the Swing event thread with invokeLater.
 */
package jedi.v7.P1.client.frame.bank.banknew;

final class EnableSelectButtonTask implements Runnable
{
  EnableSelectButtonTask(SignOffQueryUrlThread paramSignOffQueryUrlThread) {
    queryThread = paramSignOffQueryUrlThread; }
  
  private SignOffQueryUrlThread queryThread;
  
  @Override
  public final void run() { queryThread.panel.selectButton.setEnabled(true); }
}
