/*
 * Resets the baselines of a LimitStopPriceSetPanel_4refInst's limit and stop spinners to the
 * prices the panel currently computes for each, limit first.
 */
package jedi.v7.P1.client.frame.component.new2;

final class RefPanelSpinnerTask
  implements Runnable
{
  private LimitStopPriceSetPanel_4refInst panel;
  
  RefPanelSpinnerTask(LimitStopPriceSetPanel_4refInst paramLimitStopPriceSetPanel_4refInst)
  {
    this.panel = paramLimitStopPriceSetPanel_4refInst;
  }
  
  public final void run()
  {
    this.panel.limitSpinner.setBaseLineData(this.panel.getLimitSpinnerPrice());
    this.panel.stopSpinner.setBaseLineData(this.panel.getStopSpinnerPrice());
  }
}
