/*
 * Action listener that asks the owning trade panel to reset its guaranteed-trade option on each
 * event; the event itself is ignored.
 */
package jedi.v7.P1.client.frame.component.new2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*****************************************************************
* 恢复"担保交易"选项的listener
*****************************************************************/


final class ResetGuaranteeListener implements ActionListener {
  private TradePanel panel;

  ResetGuaranteeListener(TradePanel panel) {
    this.panel = panel;
  }
  public final void actionPerformed(ActionEvent e)
  {
    panel.resetGuarateed();
  }
}
