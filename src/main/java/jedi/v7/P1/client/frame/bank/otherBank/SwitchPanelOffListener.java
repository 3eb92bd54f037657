/*
 * Button handler whose every action calls switchPanel(false) on the OB_Container given at
 * construction; SwitchPanelOnListener passes true instead.
 */
package jedi.v7.P1.client.frame.bank.otherBank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SwitchPanelOffListener implements ActionListener {
  private OB_Container container;

  SwitchPanelOffListener(OB_Container container) {
      this.container = container;
  }

  @Override
  public final void actionPerformed(ActionEvent ev) { 
      container.switchPanel(false);
  }
}
