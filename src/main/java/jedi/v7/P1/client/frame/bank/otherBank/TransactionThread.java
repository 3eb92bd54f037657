/*
 * Background thread that sends one deposit or withdrawal to BankCommService for the container's
 * account and reports the outcome in a message dialog. The container's isDeposit chooses the call.
 * Deposit also sends inOutStart, personName, amountDate, bankName and account, while withdraw
 * sends only account ID, aeid, password, base currency, amount and remark. Any exception is
 * printed and shown as the matching failure message. The finally block re-enables the components
 * that SubmitListener disabled before starting the thread.
 */
package jedi.v7.P1.client.frame.bank.otherBank;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.ebank.comm.TradeResult;

import unnamed.BankCommService;

final class TransactionThread extends Thread {
  /**
   * Gives access to the container, whose as field supplies account ID, aeid and base currency.
   */
  private SubmitListener listener;
  private final  String pwd;
  private final double money;
  private final String remark;
  private final int inOutStart;
  private final String personName;
  private final  String amountDate;
  private final  String bankName;
  private final  String account;

  TransactionThread(SubmitListener listener, String pwd, double money, String remark,int inOutStart,
		  String personName,String amountDate,String bankName,String account) {
      super();
      this.listener = listener;
      this.pwd = pwd;
      this.money = money;
      this.remark = remark;
      this.inOutStart = inOutStart;

      this.personName = personName;
      this.amountDate = amountDate;
      this.bankName = bankName;
      this.account = account;
  }

  @Override
  public final void run() {

      try {
          if (listener.container.isDeposit()) {
              TradeResult tradeResult = BankCommService.getInstance().deposit(listener.container.as.getAccountID(),
                      listener.container.as.getAeid(),
                      pwd, listener.container.as.getBasicCurrency(), money, remark,this.inOutStart,
                      personName,amountDate,bankName,account);

              if (tradeResult.isSuccess()) {
                  // submitBtn is the dialog's parent; with DEFAULT_OPTION only an OK button shows,
                  // and the call blocks this thread until dismissed, so the form stays disabled
                  // until the user closes the message.
                  JOptionPane.showConfirmDialog(listener.container.submitBtn, Lang.Commlabel_Bank_Deposit_Success,Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);

              } else {
                  JOptionPane.showConfirmDialog(listener.container.submitBtn, Lang.Commlabel_Bank_Deposit_Fail,Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);

              }
          } else {
              TradeResult tradeResult = BankCommService.getInstance().withdraw(listener.container.as.getAccountID(),
                      listener.container.as.getAeid(),
                      pwd, listener.container.as.getBasicCurrency(), money, remark);

              if (tradeResult.isSuccess()) {
                  JOptionPane.showConfirmDialog(listener.container.submitBtn, Lang.Commlabel_Bank_Withdraw_Success, Lang.DialogTitle_Message,JOptionPane.DEFAULT_OPTION);

              } else {
                  JOptionPane.showConfirmDialog(listener.container.submitBtn, Lang.Commlabel_Bank_Withdraw_Fail, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);

              }
          }

      } catch (Exception ex) {
          ex.printStackTrace();
          JOptionPane.showConfirmDialog(listener.container.submitBtn,
                  listener.container.isDeposit() ? Lang.Commlabel_Bank_Deposit_Fail : Lang.Commlabel_Bank_Withdraw_Fail,
                  Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
      } finally {
          // Runs whether the call succeeds, fails or throws.
          listener.container.enableCompoent(true);
      }

  }
}
