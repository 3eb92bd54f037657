/*
 * Button handler that, on each action, asks its OB_Container to close its window and then shows
 * the HXB_ResDialog singleton's dialog.
 */
package jedi.v7.P1.client.frame.bank.otherBank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jedi.v7.P1.client.frame.bank.hxBank.HXB_ResDialog;

final class CloseListener implements ActionListener {
  private OB_Container container;

  CloseListener(OB_Container container) {
      this.container = container;
  }

  @Override
  public final void actionPerformed(ActionEvent ev) { 
      container.closeWindow();
      // Runs only after closeWindow returns, so the two steps keep this order.
      HXB_ResDialog.getInstance().showDialog();
  }

}
