/*
 * Keeps the withdraw panel's bank detail fields in step with the bank account combo by looking up
 * the current account in withdrawInfoMap and copying that stored WithdrawApplication into the
 * fields, or blanking them when there is no entry.
 */
package jedi.v7.P1.client.frame.bank.simple;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jedi.v7.P1.client.frame.component.NumberDocument;
import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.WithdrawApplication;

import unnamed.TradeConfigManager;

final class BankAccountItemListener
  implements ItemListener
{
  private WithdrawDialog_Simple_Panel panel;
  
  BankAccountItemListener(WithdrawDialog_Simple_Panel paramPanel)
  {
    this.panel = paramPanel;
  }
  
  public final void itemStateChanged(ItemEvent infoItem)
  {
    String bankAccount = this.panel.getBankAccount();
    WithdrawApplication info = (WithdrawApplication)this.panel.withdrawInfoMap.get(bankAccount);
    if (info != null)
    {
      this.panel.bankAddrField.setText(info.getBankAddress());
      this.panel.bankField.setText(info.getBankName());
      this.panel.acNameField.setText(info.getAccountName());
      this.panel.remitIDField.setText(info.getInternationalCode());
      this.panel.moneyField.setText("");
      BasicCurrency bc = TradeConfigManager.getInstance().getCurrency(info.getCurrency());
      // The number of decimals in the amount follows the account currency's digit count, or 4 when
      // TradeConfigManager knows no such currency.
      this.panel.moneyField.setDocument(new NumberDocument(2, 14, bc == null ? 4 : bc.getDigit()));
      this.panel.remarkField.setText(info.getDescription());
    }
    else
    {
      this.panel.bankAddrField.setText("");
      this.panel.bankField.setText("");
      this.panel.acNameField.setText("");
      this.panel.remitIDField.setText("");
      this.panel.remarkField.setText("");
    }
  }
}
