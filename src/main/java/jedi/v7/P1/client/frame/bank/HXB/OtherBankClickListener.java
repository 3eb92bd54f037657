/*
 * Mouse listener for the other-bank button: a click disposes the shared bank-choice dialog, then
 * opens the transaction dialog from HolidayInfo.
 */
package jedi.v7.P1.client.frame.bank.HXB;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import jedi.v7.P1.client.frame.bank.otherBank.HolidayInfo;

final class OtherBankClickListener extends MouseAdapter {

  private WithdrawDialog_HXB_MainPanel panel;

  OtherBankClickListener(WithdrawDialog_HXB_MainPanel panel) {
  }

  @Override
  public final void mouseClicked(MouseEvent arg0) {
    WithdrawMainDialog_HXB.getInstance().close();
    HolidayInfo.showTransactionDialog();
  }
}
