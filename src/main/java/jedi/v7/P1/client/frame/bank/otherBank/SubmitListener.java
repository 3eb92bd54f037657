/*
 * Button handler that disables the OB_Container's components, reads the password, amount, remark
 * and five more values from it, and starts a TransactionThread with them. It passes itself so the
 * thread can reach the container.
 */
package jedi.v7.P1.client.frame.bank.otherBank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitListener implements ActionListener {
  /**
   * Package-private so TransactionThread reads the container, its account and its submit button
   * through this listener.
   */
  final OB_Container container;

  SubmitListener(OB_Container container) {
      this.container = container;
  }

  @Override
  public final void actionPerformed(ActionEvent ev) {
      // Disabled before reading; TransactionThread re-enables them in its finally block.
      container.enableCompoent(false);
      final String pwd = container.getPwd();
      final double money = container.getMoney();
      final String remark = container.getRemark();

       final String personName = container.getPersonName();
       final String amoutDate = container.getAmoutDate();
       final String bankName = container.getBankName();
       final String account = container.getAccount();
       final int inOutStart = container.getInOutStart();


      new TransactionThread(this, pwd, money, remark,inOutStart, personName, amoutDate, bankName, account).start();
  }
}
