/*
 * On each action, copies the force-open checkbox selection into the panel's saved state, which
 * StopCheckChangeListener restores when the stop box is cleared.
 */
package jedi.v7.P1.client.frame.component.new2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveForceStateListener implements ActionListener {
  private TradePanel panel;

  SaveForceStateListener(TradePanel panel) {
    this.panel = panel;
  }
  public final void actionPerformed(ActionEvent e)
  {
    this.panel.origForceState = this.panel.forceOpenBox.isSelected();
  }
}
