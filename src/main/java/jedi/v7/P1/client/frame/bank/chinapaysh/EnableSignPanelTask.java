/*
 * Runnable that turns the sign form's components and its sign button back on, reaching the panel
 * through the SignResultTask's listener.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

final class EnableSignPanelTask implements Runnable
{
  private SignResultTask task;
  
  EnableSignPanelTask(SignResultTask task)
  {
    this.task = task;
  }
  
  public final void run()
  {
    this.task.panel.panel.enableCompent(true);
    this.task.panel.panel.signBtn.setEnabled(true);
  }
}
