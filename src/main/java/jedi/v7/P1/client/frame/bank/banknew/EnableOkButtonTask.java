/*
 * Re-enables the selection panel's OK button through thread.listener.panel; SelectedBankThread
 * posts it to the event thread with invokeLater.
 */
package jedi.v7.P1.client.frame.bank.banknew;

final class EnableOkButtonTask implements Runnable
{
  EnableOkButtonTask(SelectedBankThread paramSelectedBankThread) {
    thread = paramSelectedBankThread; }
  
  private SelectedBankThread thread;
  
  @Override
  public final void run() { thread.listener.panel.okButton.setEnabled(true); }
}
