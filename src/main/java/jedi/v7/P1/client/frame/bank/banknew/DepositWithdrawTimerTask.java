/*
 * Calls onChangeDepositWithdraw on the panel each time a java.util.Timer fires it, on the timer's
 * thread rather than the Swing event thread.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import java.util.TimerTask;

final class DepositWithdrawTimerTask extends TimerTask
{
  DepositWithdrawTimerTask(Default_DWPanel paramDefault_DWPanel)
  {
    panel = paramDefault_DWPanel;
  }
  
  @Override
  public final void run()
  {
    panel.onChangeDepositWithdraw();
  }
  
  private Default_DWPanel panel;
}
