/*
 * Mouse listener for the first bank button: a click disposes the shared bank-choice dialog, then
 * hands over to HXBSignManager's sign action.
 */
package jedi.v7.P1.client.frame.bank.HXB;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import jedi.v7.P1.client.frame.bank.hxBank.HXBSignManager;

final class HxBankClickListener extends MouseAdapter {

  private WithdrawDialog_HXB_MainPanel panel;

  HxBankClickListener(WithdrawDialog_HXB_MainPanel panel) {
  }

  @Override
  public final void mouseClicked(MouseEvent arg0) {
    WithdrawMainDialog_HXB.getInstance().close();
    HXBSignManager.getInstance().handleSignAction();
  }
}
